/*
 * Keeps a reference to a RateDialog and is registered as the +1 button's click listener in
 * RateDialog.onCreate.
 */
package com.talveto.materialdesign.lock.screen.c;

import android.content.Intent;

import com.google.android.gms.plus.PlusOneButton;

class PlusOneCallback implements PlusOneButton.OnPlusOneClickListener {
    final RateDialog dialog;

    PlusOneCallback(final RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPlusOneClick(Intent intent) {

    }
}
