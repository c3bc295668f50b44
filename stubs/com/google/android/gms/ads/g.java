// Stand-in for Google Play services' interstitial ad (shrunk name g). There is no ad network here:
// a load counts as loaded, and showing displays nothing and at once reports the ad closed.
package com.google.android.gms.ads;

import android.content.Context;

public class g {
    private boolean loaded;
    private a_2 listener;

    public g(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads the ad of the request. */
    public void a(b_2 request) {
        loaded = true;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    public void a(a_2 adListener) {
        listener = adListener;
    }

    /** Shows the ad. */
    public void b() {
        loaded = false;
        if (listener != null) {
            listener.d();
        }
    }
}
