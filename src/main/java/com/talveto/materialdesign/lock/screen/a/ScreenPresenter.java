/*
 * Base for presenters bound to an Activity, with one optional dismissal listener that subclasses
 * reach through the stored Activity and notifyListener.
 */
package com.talveto.materialdesign.lock.screen.a;

import android.app.Activity;

public abstract class ScreenPresenter {

    private Activity activity;
    private ScreenListener listener;

    public ScreenPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setListener(ScreenListener listener) {
        this.listener = listener;
    }

    protected Activity getActivity() {
        return activity;
    }

    /**
     * Does nothing when no listener was set.
     */
    public void notifyListener() {
        if (listener != null) {
            listener.onDismissed();
        }
    }

}
