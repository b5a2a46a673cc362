/*
 * Maps time to x linearly around the centre mark. millisPerPixel turns the zoom index into
 * milliseconds per pixel: drags shift currentTimeMillis by that rate, and onDraw lays marks across
 * the width from the left edge's time. Pinches step scaleIndex one notch per 1.5x or 0.67x change,
 * and at the ends only onMaxScale or onMinScale fires. A drag calls onBarMoveStart at its first
 * nonzero move and onBarMoving on each move. onBarMoveFinish fires on release only if the bar
 * moved.
 */
package com.welravia.surfingscene.widget.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.welravia.surfingscene.util.TimeUtil;

/**
 * A horizontal time line with the current time under its centre mark. Dragging moves the time
 * (released: onBarMoveFinish with the new time), pinching zooms between 1 and 60 minutes a mark.
 */
public class RulerView extends View {

    /**
     * Minutes between neighbouring marks, from most to least zoomed in. scaleIndex starts at 2,
     * which is five minutes a mark.
     */
    private static final int[] MINUTES_PER_MARK = {1, 2, 5, 10, 30, 60};
    private static final float MARK_SPACING_DP = 16f;
    private static final float FAST_SLIDE_DP = 40f;

    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centrePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final float density;

    private long currentTimeMillis = System.currentTimeMillis();
    private int scaleIndex = 2;
    /**
     * Running product of pinch factors. It returns to 1 only when a step fires, not when a gesture
     * ends.
     */
    private float scaleSpan = 1f;
    private float lastX;
    private boolean moving;
    private RulerBarMoveListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        markPaint.setColor(Color.GRAY);
        markPaint.setStrokeWidth(density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centrePaint.setColor(Color.rgb(0xF6, 0xB4, 0x00));
        centrePaint.setStrokeWidth(2 * density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Spreading past 1.5 moves to fewer minutes a mark; pinching below 0.67 moves to
                // more.
                scaleSpan *= detector.getScaleFactor();
                if (scaleSpan > 1.5f) {
                    scaleSpan = 1f;
                    zoom(-1);
                } else if (scaleSpan < 0.67f) {
                    scaleSpan = 1f;
                    zoom(1);
                }
                return true;
            }
        });
    }

    public void setCurrentTimeMillis(long timeMillis) {
        this.currentTimeMillis = timeMillis;
        invalidate();
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setOnBarMoveListener(RulerBarMoveListener listener) {
        this.listener = listener;
    }

    /** Milliseconds one pixel stands for at the present zoom. */
    private float millisPerPixel() {
        // Marks are 16dp apart. At density 2 and five minutes a mark, one pixel stands for 300000
        // / 32 = 9375 ms.
        return MINUTES_PER_MARK[scaleIndex] * 60000f / (MARK_SPACING_DP * density);
    }

    private void zoom(int step) {
        int index = scaleIndex + step;
        // Past either end the index stays where it is, and onScaleChanged is not called.
        if (index < 0) {
            if (listener != null) {
                listener.onMaxScale();
            }
            return;
        }
        if (index >= MINUTES_PER_MARK.length) {
            if (listener != null) {
                listener.onMinScale();
            }
            return;
        }
        scaleIndex = index;
        invalidate();
        if (listener != null) {
            listener.onScaleChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                moving = false;
                // Parents are kept from intercepting from the first touch, so a horizontal drag
                // stays with the ruler.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // While two fingers are down only lastX follows the finger. The pinch then does
                // not move the time, and the next one-finger move starts from a fresh x.
                if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
                    lastX = event.getX();
                    return true;
                }
                float dx = event.getX() - lastX;
                lastX = event.getX();
                if (dx == 0) {
                    return true;
                }
                if (!moving) {
                    moving = true;
                    if (listener != null) {
                        listener.onBarMoveStart();
                    }
                }
                // Dragging right moves to an earlier time, since the marks follow the finger. For
                // example, 10px at 9375 ms a pixel subtracts 93750 ms.
                currentTimeMillis -= (long) (dx * millisPerPixel());
                invalidate();
                if (listener != null) {
                    // fastSlide is true when one move event covers more than 40dp, which is over
                    // 80px at density 2.
                    listener.onBarMoving(Math.abs(dx) > FAST_SLIDE_DP * density, currentTimeMillis);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (moving) {
                    moving = false;
                    if (listener != null) {
                        listener.onBarMoveFinish(currentTimeMillis);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float centreX = width / 2f;
        long markMillis = MINUTES_PER_MARK[scaleIndex] * 60000L;
        float perPixel = millisPerPixel();
        // Marks start at the last multiple of the mark interval, counted from the start of that
        // day, at or before the left edge. This keeps marks on round clock times.
        long leftTime = currentTimeMillis - (long) (centreX * perPixel);
        long dayStart = TimeUtil.getStartOfDay(leftTime);
        long first = dayStart + ((leftTime - dayStart) / markMillis) * markMillis;
        for (long t = first; t <= leftTime + (long) (width * perPixel); t += markMillis) {
            float x = centreX + (t - currentTimeMillis) / perPixel;
            long minuteOfDay = (t - TimeUtil.getStartOfDay(t)) / 60000L;
            // Every fifth mark gets a taller line and an HH:mm label. At five minutes a mark,
            // labels land on multiples of 25 minutes of the day, e.g. minute 600, 10:00.
            boolean labelled = minuteOfDay % (MINUTES_PER_MARK[scaleIndex] * 5) == 0;
            float top = labelled ? height * 0.45f : height * 0.65f;
            canvas.drawLine(x, top, x, height, markPaint);
            if (labelled) {
                canvas.drawText(String.format("%02d:%02d", minuteOfDay / 60, minuteOfDay % 60), x,
                        height * 0.35f, textPaint);
            }
        }
        // The centre line is drawn last so it lies over the marks.
        canvas.drawLine(centreX, 0, centreX, height, centrePaint);
    }
}
