package com.welravia.framelibrary.pictureselector;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The grid of the picked pictures. It measures to the full height of its rows (the support grid's
 * auto-measure), so the grid can sit inside a scrolling form with a wrap_content height.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
