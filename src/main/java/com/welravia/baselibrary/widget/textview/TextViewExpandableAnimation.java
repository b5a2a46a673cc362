/*
 * The text starts at three lines; each tap, or a call to toggle, flips the expanded flag and
 * animates maxLines between three and the current line count over 200 ms.
 */
package com.welravia.baselibrary.widget.textview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A text that shows its first lines and, on a tap, opens to its full length (and closes again),
 * animating the line count.
 */
public class TextViewExpandableAnimation extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;
    /**
     * False at start, matching the three-line limit set in the constructor.
     */
    private boolean expanded;

    public TextViewExpandableAnimation(Context context) {
        this(context, null);
    }

    public TextViewExpandableAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewExpandableAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        // The flag flips before the animation starts, so isExpanded already reports the target
        // state while the lines are still moving.
        expanded = !expanded;
        // The floor of three keeps the range from running below the collapsed size: a two-line
        // text animates from 3 to 3 and does not shrink.
        int lines = Math.max(getLineCount(), COLLAPSED_LINES);
        // ObjectAnimator drives the "maxLines" property through setMaxLines on each frame.
        ObjectAnimator animator = expanded
                ? ObjectAnimator.ofInt(this, "maxLines", COLLAPSED_LINES, lines)
                : ObjectAnimator.ofInt(this, "maxLines", lines, COLLAPSED_LINES);
        animator.setDuration(200);
        animator.start();
    }
}
