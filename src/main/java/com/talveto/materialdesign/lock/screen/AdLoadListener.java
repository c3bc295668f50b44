package com.talveto.materialdesign.lock.screen;

import com.google.android.gms.ads.AdListener;

/**
 * Every overridden callback notifies the owning AdManager's listener; onAdClosed does so without
 * calling super.
 */
class AdLoadListener extends AdListener {
    final AdManager owner;
    AdLoadListener(AdManager adManager) {
        owner = adManager;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        owner.notifyListener();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        owner.notifyListener();
    }

    @Override
    public void onAdClosed() {
        owner.notifyListener();
    }
}
