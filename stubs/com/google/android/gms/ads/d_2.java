// Stand-in for Google Play services' ad request builder (shrunk name d_2).
package com.google.android.gms.ads;

public class d_2 {
    /** Builds the request. */
    public b_2 a() {
        return new b_2();
    }
}
