// Stand-in for Google Play services' connection result (shrunk name a); a() tells whether it has
// a resolution, which it never has here.
package com.google.android.gms.common;

public class a {
    public boolean a() {
        return false;
    }
}
