// Replacement for SmartRefreshLayout 1.x's util.DensityUtil, written from the app's calls:
// dp to px with the system display density.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    public float density = Resources.getSystem().getDisplayMetrics().density;

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public int dip2px(float dpValue) {
        return (int) (dpValue * density + 0.5f);
    }
}
