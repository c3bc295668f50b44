// Stand-in for Google Play services' client type, for its connection-failed listener.
package com.google.android.gms.common;

public interface GooglePlayServicesClient {
    interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
