/*
 * After the list draws itself, paints a copy of the current group's header at the top. pinnedGroup
 * finds the group whose child is the first visible row. dispatchDraw then asks the adapter for
 * that group's view, lays it out at full width and paints it. header and headerGroup carry the
 * view from frame to frame so it can be passed back as convertView.
 */
package com.welravia.surfingscene.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView whose group header stays pinned at the top while that group's children
 * scroll under it.
 */
public class TopFixExpandableListView extends ExpandableListView {
    private View header;
    private int headerGroup = -1;

    public TopFixExpandableListView(Context context) {
        super(context);
    }

    public TopFixExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopFixExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int group = pinnedGroup();
        // When the first visible row is not a child, for example a group header, nothing is pinned
        // and the reuse marker is cleared.
        if (group < 0) {
            headerGroup = -1;
            return;
        }
        ExpandableListAdapter adapter = getExpandableListAdapter();
        // The previous view is offered back only when one was drawn last frame; otherwise the
        // adapter gets null and builds a new one.
        header = adapter.getGroupView(group, true, headerGroup < 0 ? null : header, this);
        headerGroup = group;
        header.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, getWidth(), header.getMeasuredHeight());
        canvas.save();
        // The next group's header pushes the pinned one up as it arrives.
        int next = getFlatListPosition(getPackedPositionForGroup(group + 1)) - getFirstVisiblePosition();
        if (group + 1 < adapter.getGroupCount() && next >= 0 && next < getChildCount()) {
            int top = getChildAt(next).getTop();
            if (top < header.getMeasuredHeight()) {
                canvas.translate(0, top - header.getMeasuredHeight());
            }
        }
        header.draw(canvas);
        canvas.restore();
    }

    /** The expanded group whose child is the first visible row, or -1. */
    private int pinnedGroup() {
        if (getExpandableListAdapter() == null || getChildCount() == 0) {
            return -1;
        }
        long packed = getExpandableListPosition(getFirstVisiblePosition());
        if (getPackedPositionType(packed) != PACKED_POSITION_TYPE_CHILD) {
            return -1;
        }
        return getPackedPositionGroup(packed);
    }
}
