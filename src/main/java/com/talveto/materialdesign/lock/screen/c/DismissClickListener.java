/*
 * Click handler that closes the given RateDialog; used for its later button.
 */
package com.talveto.materialdesign.lock.screen.c;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final RateDialog dialog;

    DismissClickListener(final RateDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
