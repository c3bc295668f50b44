package com.talveto.materialdesign.lock.screen.c;

import android.content.Intent;

/**
 * Holds the dialog. The Intent it receives is ignored.
 */
class PlusOneCallback implements com.google.android.gms.plus.b {
    final RateDialog dialog;

    PlusOneCallback(final RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(Intent intent) {

    }
}
