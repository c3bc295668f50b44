/*
 * Receiver that the lock service registers for screen-off while "actived" is set. Each broadcast
 * calls lock, which does nothing if the view is already shown.
 */
package com.talveto.materialdesign.lock.screen.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Locks when the screen goes off.
 */
class ScreenOffReceiver extends BroadcastReceiver {
    final LockScreenService service;
    ScreenOffReceiver(LockScreenService lockScreenService) {
        service = lockScreenService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.lock();
    }
}
