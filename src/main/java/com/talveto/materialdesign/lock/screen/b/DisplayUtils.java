/*
 * Converts dp to pixels with the display metrics of the application context.
 */
package com.talveto.materialdesign.lock.screen.b;

import android.util.TypedValue;

import com.talveto.materialdesign.lock.screen.App;

public class DisplayUtils {

    /**
     * At density 1.5, 16dp gives 24.0px.
     */
    public static float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, App.getContext().getResources().getDisplayMetrics());
    }

}
