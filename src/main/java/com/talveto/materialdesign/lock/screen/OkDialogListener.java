/*
 * Handles the information dialog's OK button by cancelling it; showInformation stays unchanged, so
 * the dialog shows again on the next start.
 */
package com.talveto.materialdesign.lock.screen;

import android.content.DialogInterface;

class OkDialogListener implements DialogInterface.OnClickListener 
{
 final SettingsActivity settingsActivity;
 OkDialogListener(SettingsActivity activity)
 {
settingsActivity = activity;
}

@Override
public void onClick(DialogInterface dialogInterface, int i) {
dialogInterface.cancel();
}
}
