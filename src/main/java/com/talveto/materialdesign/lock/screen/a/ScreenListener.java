/*
 * Callback a presenter invokes to report that its screen was dismissed.
 */
package com.talveto.materialdesign.lock.screen.a;

public interface ScreenListener {
    public void onDismissed();
}
