/*
 * Gets the colour chosen in the picker opened from the background swatch, paints it on the clicked
 * view, saves it under "background" and asks the lock screen service to refresh.
 */
package com.talveto.materialdesign.lock.screen;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.talveto.materialdesign.lock.screen.c.ColorPickedCallback;

class BackgroundColorListener implements ColorPickedCallback
 {
    final View view;
    final BackgroundPickClickListener parent;
    BackgroundColorListener(BackgroundPickClickListener parent, View view)
    {
 this.parent = parent;
 this.view = view;
}

@Override
public void onColorPicked(Integer color) {
    ((ImageView) view).setImageDrawable(new ColorDrawable(color));
    // The colour must be non-null because it is unboxed here and for ColorDrawable, and the view
    // must be an ImageView or the cast above throws.
    SharedPreferences.Editor editor = parent.settingsActivity.prefs.edit();
    editor.putInt("background", color);
    editor.commit();
    parent.settingsActivity.refreshLockService();
    }
}
