// Stand-in for Google Play services' +1 click callback (shrunk name b).
package com.google.android.gms.plus;

import android.content.Intent;

public interface b {
    void a(Intent intent);
}
