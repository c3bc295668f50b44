// Stand-in for Google Play services' ad request (shrunk name b_2).
package com.google.android.gms.ads;

public class b_2 {
}
