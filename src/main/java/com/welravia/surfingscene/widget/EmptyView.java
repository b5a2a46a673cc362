/*
 * A centred grey text that turns an int state into a message and a visibility. setState picks the
 * string, hides the whole view for STATE_CONTENT and shows it otherwise. getState returns the last
 * value set, even one that matches no constant.
 */
package com.welravia.surfingscene.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welravia.surfingscene.R;

/**
 * The state of a list that shows nothing: STATE_EMPTY (nothing loaded, tap to retry),
 * STATE_NO_DATA (the answer held nothing), STATE_CONTENT (the list shows, this view is hidden) and
 * STATE_LOADING (a retry is running). It starts empty.
 */
public class EmptyView extends LinearLayout {
    /**
     * The values skip 1. setState gives any value other than 2, 3 or 4, including 1, the retry
     * text.
     */
    public static final int STATE_EMPTY = 0;
    public static final int STATE_NO_DATA = 2;
    public static final int STATE_CONTENT = 3;
    public static final int STATE_LOADING = 4;

    private final TextView text;
    private int state;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Making the view clickable means it takes taps itself, so they do not reach views beneath
        // it.
        setClickable(true);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.parseColor("#ff999999"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setState(STATE_EMPTY);
    }

    public void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_CONTENT:
                setVisibility(GONE);
                // Returning here skips the VISIBLE call below and leaves the text as it last was.
                return;
            case STATE_NO_DATA:
                text.setText(R.string.home_empty_no_data);
                break;
            case STATE_LOADING:
                text.setText(R.string.home_empty_loading);
                break;
            default:
                text.setText(R.string.home_empty_retry);
                break;
        }
        setVisibility(VISIBLE);
    }

    public int getState() {
        return state;
    }
}
