package com.talveto.materialdesign.lock.screen;

/**
 * Every overridden callback notifies the owning AdManager's listener; d does so without calling
 * super.
 */
class AdLoadListener extends com.google.android.gms.ads.a_2 {
    final AdManager owner;
    AdLoadListener(AdManager adManager) {
        owner = adManager;
    }

    @Override
    public void a(int i) {
        super.a(i);
        owner.notifyListener();
    }

    @Override
    public void c() {
        super.c();
        owner.notifyListener();
    }

    @Override
    public void d() {
        owner.notifyListener();
    }
}
