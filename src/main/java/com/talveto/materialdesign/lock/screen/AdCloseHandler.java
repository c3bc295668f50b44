/*
 * When told of a dismissal, clears HudLocker's adShowing flag so its repeating lock check can stop
 * waiting, then finishes the lock activity.
 */
package com.talveto.materialdesign.lock.screen;

import com.talveto.materialdesign.lock.screen.a.ScreenListener;

class AdCloseHandler implements ScreenListener {
    final HudLocker hudLocker;
    AdCloseHandler(HudLocker locker) {
                hudLocker = locker;
            }

    @Override
    public void onDismissed() {
        hudLocker.adShowing = false;
        hudLocker.finish();
    }

}
