/*
 * Handles the information dialog button that turns it off: stores showInformation as false, which
 * SettingsActivity.onStart checks before showing the dialog, then cancels it.
 */
package com.talveto.materialdesign.lock.screen;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class DisableInfoListener implements DialogInterface.OnClickListener
 {
final SettingsActivity settingsActivity;
DisableInfoListener(SettingsActivity activity)
{
 settingsActivity = activity;
}

@Override
public void onClick(DialogInterface dialogInterface, int i) {
    // Goes through App's default preferences, the same store SettingsActivity.prefs points to.
    SharedPreferences.Editor editor = App.getDefaultPreferences().edit();
    editor.putBoolean("showInformation", false);
    editor.commit();
    dialogInterface.cancel();
    }
}
