/*
 * Saves the clock checkbox state under the "clock" key in the settings activity's preferences,
 * then asks the lock screen service to refresh.
 */
package com.talveto.materialdesign.lock.screen;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class ClockCheckListener implements CompoundButton.OnCheckedChangeListener
{

final SettingsActivity settingsActivity;
ClockCheckListener(SettingsActivity activity)
{settingsActivity = activity;}

@Override
public void onCheckedChanged(CompoundButton compoundButton, boolean b)
{
SharedPreferences.Editor editor = settingsActivity.prefs.edit();
editor.putBoolean("clock", b);
editor.commit();
// commit has already stored the value synchronously before this refresh start command is sent.
settingsActivity.refreshLockService();
}
}
