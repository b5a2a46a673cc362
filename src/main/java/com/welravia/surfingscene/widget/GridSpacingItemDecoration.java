package com.welravia.surfingscene.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;

    public GridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = spacing;
        // The left gap is 0 when the adapter position is a multiple of spanCount, so with spanCount 3
        // that is 0, 3 and 6. A spanCount of 0 throws ArithmeticException.
        outRect.left = (parent.getChildAdapterPosition(view) % spanCount) == 0 ? 0 : spacing;
    }
}
