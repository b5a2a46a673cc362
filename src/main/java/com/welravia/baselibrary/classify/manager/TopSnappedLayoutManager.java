/*
 * Keeps GridLayoutManager's layout and replaces only smooth scrolling, using a scroller that
 * aligns the target item's top with the list's top.
 */
package com.welravia.baselibrary.classify.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * A grid whose smooth scroll to a position stops with that item at the top of the list.
 */
public class TopSnappedLayoutManager extends GridLayoutManager {

    public TopSnappedLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // The default preference scrolls just far enough to show the item; SNAP_TO_START
                // puts it at the top edge, as far as the content allows. Only the vertical
                // preference changes.
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
