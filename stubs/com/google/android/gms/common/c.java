// Stand-in for Google Play services' connection-failed listener (shrunk name c).
package com.google.android.gms.common;

public interface c {
    void a(a result);
}
