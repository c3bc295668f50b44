/*
 * Finishes the HudLocker activity when its content view is tapped.
 */
package com.talveto.materialdesign.lock.screen;

import android.view.View;

class CloseOnClickListener implements View.OnClickListener {
    final HudLocker activity;
    CloseOnClickListener(HudLocker locker) {
        activity = locker;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
