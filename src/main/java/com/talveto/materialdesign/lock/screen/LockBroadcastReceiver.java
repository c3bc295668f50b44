/*
 * Forwards each lock screen broadcast to HudLocker.handleShowAdRequest, passing whether an ad is
 * wanted.
 */
package com.talveto.materialdesign.lock.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LockBroadcastReceiver extends BroadcastReceiver {
    final HudLocker hudLocker;
    LockBroadcastReceiver(HudLocker locker) {
        hudLocker = locker;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // A null intent, missing extras or a missing SHOW_ADD key all give false, which makes
        // HudLocker finish unless the rate dialog is enabled.
        boolean showAd = (intent != null && intent.getExtras() != null) ? intent
                .getExtras().getBoolean("SHOW_ADD", false) : false;
        hudLocker.handleShowAdRequest(showAd);
    }
}
