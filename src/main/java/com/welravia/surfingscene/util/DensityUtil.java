/*
 * Converts dp to pixels with the system display density, rounding to nearest; 10dp at density 2.75
 * gives 28.
 */
package com.welravia.surfingscene.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtil {

    public static int dipToPx(float dp){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int px = (int) (dp * displayMetrics.density + 0.5f);
        return px;
    }

}
