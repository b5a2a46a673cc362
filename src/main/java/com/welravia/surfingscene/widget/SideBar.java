/*
 * Draws the letters of b in equal cells, centred vertically, and maps a touch height back to a
 * cell index. onDraw and onTouchEvent compute the same cell size and top offset, so the
 * highlighted letter is the one under the finger. The listener fires only when a move reaches a
 * new valid index. Lifting or cancelling clears the highlight without a callback.
 */
package com.welravia.surfingscene.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical index bar of letters (A to Z and "#" unless setB gives others). Touching or sliding
 * over it reports the letter under the finger to the listener.
 */
public class SideBar extends View {
    /** Told the letter under the finger when it changes. */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private String[] b = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * This is the index into b of the highlighted letter, or -1 for none. setB resets it, so it
     * cannot point past a shorter array.
     */
    private int choose = -1;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The letters to show, top to bottom. */
    public void setB(String[] letters) {
        this.b = letters;
        choose = -1;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (b.length == 0) {
            return;
        }
        // Each cell is the height split evenly, capped at 22dp. For example, at density 2 with 27
        // letters, a 660px bar gives min(24.4, 44) = 24.4px cells. A 1500px bar gives 44px cells,
        // which leaves empty margins above and below.
        float cell = Math.min(getHeight() / (float) b.length, 22 * getResources().getDisplayMetrics().density);
        float top = (getHeight() - cell * b.length) / 2f;
        paint.setTextSize(cell * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < b.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#fff6b400") : Color.parseColor("#ff666666"));
            paint.setFakeBoldText(i == choose);
            // The text size is 60% of the cell and the baseline sits three quarters of the way
            // down it, so each glyph falls inside its own cell.
            canvas.drawText(b[i], getWidth() / 2f, top + cell * i + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (b.length == 0) {
            return false;
        }
        float cell = Math.min(getHeight() / (float) b.length, 22 * getResources().getDisplayMetrics().density);
        float top = (getHeight() - cell * b.length) / 2f;
        // The cast truncates toward zero. A touch up to one cell above the top gives a value
        // between -1 and 0, which becomes 0, so the first letter also answers there. Touches
        // further up go negative and are ignored.
        int index = (int) ((event.getY() - top) / cell);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                break;
            default:
                if (index != choose && index >= 0 && index < b.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(b[index]);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true for every action keeps the whole gesture coming to the bar.
        return true;
    }
}
