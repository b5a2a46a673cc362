/*
 * Replaces the drawing of a determinate ProgressBar. onMeasure asks for 48dp square unless the
 * parent dictates the size. onDraw paints a grey full ring, then an orange arc for progress over
 * max, then the number and a percent sign in the middle.
 */
package com.welravia.surfingscene.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * A ring that fills with the progress (0-100) and shows the number as a percentage in its middle,
 * e.g. the similarity of a watched person's capture to the library face.
 */
public class RoundProgressBarWidthNumber extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private final float ringWidth;
    private final float textSize;

    public RoundProgressBarWidthNumber(Context context) {
        this(context, null);
    }

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        // The horizontal style makes the bar determinate, and setMax(100) lets getProgress read
        // directly as a percentage.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
        ringWidth = dp(3);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(48);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float half = ringWidth / 2;
        // Insetting by half the stroke keeps the whole ring inside the smaller side. In a
        // non-square view the ring sits against the top-left corner.
        arc.set(half, half, size - half, size - half);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(arc, 0, 360, false, paint);
        paint.setColor(Color.rgb(0xF6, 0xB4, 0x00));
        // The arc starts at -90 degrees, which is 12 o'clock. Progress 75 of 100 sweeps 270
        // degrees clockwise, to 9 o'clock.
        canvas.drawArc(arc, -90, 360f * getProgress() / getMax(), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.DKGRAY);
        // Shifting by the midpoint of ascent and descent centres the glyphs vertically instead of
        // setting their baseline on the middle line.
        float baseline = size / 2 - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(getProgress() + "%", size / 2, baseline, paint);
    }
}
