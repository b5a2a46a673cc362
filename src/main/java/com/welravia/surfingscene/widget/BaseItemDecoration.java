/*
 * Routes RecyclerView's three decoration callbacks to protected hooks that subclasses override:
 * onDraw goes to drawBelowItems, onDrawOver goes to drawAboveItems, and getItemOffsets goes to
 * computeOffsets. By default computeOffsets casts the child's view holder to ClassifyViewHolder
 * and passes it to getItemOffsetsForHolder. All hooks are empty, so the base class draws nothing
 * and adds no offsets.
 */
package com.welravia.surfingscene.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welravia.baselibrary.classify.ClassifyViewHolder;

public class BaseItemDecoration extends RecyclerView.ItemDecoration {
    public BaseItemDecoration() {
    }

    /**
     * 绘制在Item项下方
     */
    protected void drawBelowItems(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    /**
     * 绘制在Item项上方
     */
    protected void drawAboveItems(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    /**
     * 计算空隙
     */
    protected void computeOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast throws ClassCastException if the adapter's holder is not a ClassifyViewHolder.
        // Subclasses that override computeOffsets never reach this call.
        this.getItemOffsetsForHolder(outRect, (ClassifyViewHolder) parent.getChildViewHolder(view), parent, state);
    }

    protected void getItemOffsetsForHolder(Rect outRect, ClassifyViewHolder holder, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        this.drawBelowItems(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        this.computeOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        this.drawAboveItems(c, parent, state);
    }
}
