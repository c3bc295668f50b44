/*
 * Opens a colour picker when the unlock button swatch is clicked, handing the clicked view to a
 * ButtonColorListener so the swatch can be repainted with the chosen colour.
 */
package com.talveto.materialdesign.lock.screen;

import android.view.View;

import com.talveto.materialdesign.lock.screen.c.ColorPickerDialog;

class ButtonPickClickListener implements View.OnClickListener {
    final SettingsActivity settingsActivity;
    ButtonPickClickListener(SettingsActivity activity)
    {settingsActivity = activity;}

    @Override
public void onClick(View view) {
    final ColorPickerDialog cp = new ColorPickerDialog(settingsActivity);
    cp.setListener(new ButtonColorListener(this,view));
    cp.show();
}
}
