// Stand-in for Google Play services' ad listener (shrunk name a_2): a(int) load failed, c() left
// the app, d() closed; each does nothing.
package com.google.android.gms.ads;

public class a_2 {
    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }
}
