// Stand-in for Google Play services' connection result, which never has a resolution here.
package com.google.android.gms.common;

public class ConnectionResult {
    public boolean hasResolution() {
        return false;
    }
}
