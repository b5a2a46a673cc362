/*
 * Puts a centred ProgressBar in a FrameLayout that starts GONE; show and hide only switch its
 * visibility.
 */
package com.welravia.baselibrary.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * An inline loading view: a progress wheel over the screen's content, hidden until show().
 */
public class CommonLoadingView extends FrameLayout {

    /**
     * The shorter constructors pass a null AttributeSet and a zero style to the full one.
     */
    public CommonLoadingView(Context context) {
        this(context, null);
    }

    public CommonLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(new ProgressBar(context), new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // A clickable view takes the touches that land on it, so while it is showing, taps do not
        // reach the views beneath it.
        setClickable(true);
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
