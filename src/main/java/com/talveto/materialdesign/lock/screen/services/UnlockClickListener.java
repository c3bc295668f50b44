/*
 * Click handler set on the lock view's unlock button; each click calls the service's unlock, which
 * removes the view.
 */
package com.talveto.materialdesign.lock.screen.services;

import android.view.View;

/**
 * The lock view's unlock button.
 */
class UnlockClickListener implements View.OnClickListener {
    final LockScreenService service;
    UnlockClickListener(LockScreenService lockScreenService) {
        service = lockScreenService;
    }

    @Override
    public void onClick(View view) {
        service.unlock();
    }
}
