/*
 * Dialog that shows the palette grid and, once a colour is tapped, reports it to the callback set
 * with setListener and closes.
 */
package com.talveto.materialdesign.lock.screen.c;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;

import com.talveto.materialdesign.lock.screen.R;

public class ColorPickerDialog extends Dialog {

    /**
     * Package-private so ColorClickListener can read it; null until setListener is called.
     */
    ColorPickedCallback listener;

    public ColorPickerDialog(Context context) {
        super(context);
        setTitle(context.getString(R.string.color_picker_dialog_title));
    }

    public void setListener(ColorPickedCallback callback) {
        listener = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.colorpicker);
        // The grid and its adapter are built only when the dialog is created.
        ColorAdapter adapter = new ColorAdapter(getContext());
        GridView gridView = (GridView) findViewById(R.id.gridViewColors);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ColorClickListener(this, adapter));
    }

}
