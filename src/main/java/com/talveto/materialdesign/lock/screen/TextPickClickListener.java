/*
 * Opens a colour picker when the text colour swatch is clicked, handing the clicked view to a
 * TextColorListener so the swatch can be repainted.
 */
package com.talveto.materialdesign.lock.screen;

import android.view.View;

import com.talveto.materialdesign.lock.screen.c.ColorPickerDialog;

class TextPickClickListener implements View.OnClickListener
{
final SettingsActivity settingsActivity;
TextPickClickListener(SettingsActivity activity){
settingsActivity=activity;
}

@Override
public void onClick(View view) {
    final ColorPickerDialog cp = new ColorPickerDialog(settingsActivity);
    cp.setListener(new TextColorListener(this,view));
    cp.show();
}
}
