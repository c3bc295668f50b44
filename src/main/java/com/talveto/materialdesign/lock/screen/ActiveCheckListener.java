/*
 * Saves the activation checkbox state under the "actived" key in the settings activity's
 * preferences, then asks the lock screen service to refresh.
 */
package com.talveto.materialdesign.lock.screen;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class ActiveCheckListener implements CompoundButton.OnCheckedChangeListener
{
final SettingsActivity settingsActivity;
ActiveCheckListener(SettingsActivity activity)
{
settingsActivity = activity;
}

@Override
public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    SharedPreferences.Editor editor = settingsActivity.prefs.edit();
    editor.putBoolean("actived", b);
    editor.commit();
    // commit writes synchronously, so the new value is already stored when the refresh start
    // command is sent.
    settingsActivity.refreshLockService();
}
}
