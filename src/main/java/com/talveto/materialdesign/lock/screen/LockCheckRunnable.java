/*
 * Runs one lock-state check for HudLocker: it returns if no instance exists, reposts itself while
 * an ad shows or LockScreenService is locked, and otherwise finishes the activity.
 */
package com.talveto.materialdesign.lock.screen;

import com.talveto.materialdesign.lock.screen.services.LockScreenService;

class LockCheckRunnable implements Runnable {
    final HudLocker activity;
    LockCheckRunnable(HudLocker locker) {
        activity = locker;
    }

    @Override
    public void run() {
        // Any exception is swallowed, and since nothing reschedules, the check chain ends there.
        try {

            if (HudLocker.getInstance() == null) {
                // already destroyed (the Activity was finished)
                return;
            }

            if (activity.adShowing || LockScreenService.locked) {
                // continue, still locked
                activity.scheduleLockCheck();
            } else {
                activity.finish();
            }
        } catch (Exception e) {
        }
    }
}
