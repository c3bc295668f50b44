/*
 * Handles the information dialog's later button by cancelling it; showInformation is left as is,
 * so the dialog appears again on the next start.
 */
package com.talveto.materialdesign.lock.screen;

import android.content.DialogInterface;

class LaterDialogListener implements DialogInterface.OnClickListener {
  final SettingsActivity settingsActivity;
  LaterDialogListener(SettingsActivity activity)
  {
  settingsActivity=activity;}

@Override
public void onClick(DialogInterface dialogInterface, int i) {
dialogInterface.cancel();
}
}
