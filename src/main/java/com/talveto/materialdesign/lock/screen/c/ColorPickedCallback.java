/*
 * Receives the colour a user chose in the colour picker dialog.
 */
package com.talveto.materialdesign.lock.screen.c;

public interface ColorPickedCallback {
    public void onColorPicked(Integer color);
}
