/*
 * Handles a tap in the colour grid by passing the tapped colour, looked up by position in the
 * adapter, to the dialog's callback, then closing the dialog.
 */
package com.talveto.materialdesign.lock.screen.c;

import android.view.View;
import android.widget.AdapterView;

class ColorClickListener implements AdapterView.OnItemClickListener {
    final ColorPickerDialog dialog;
    final ColorAdapter adapter;

    ColorClickListener(final ColorPickerDialog dialog, ColorAdapter adapter) {
        this.dialog = dialog;
        this.adapter = adapter;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.dialog.listener != null) {
            dialog.listener.onColorPicked(adapter.getColor(position));
        }
        // Dismisses even when no callback was set.
        dialog.dismiss();
    }
}
