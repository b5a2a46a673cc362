// Replacement for SmartRefreshHeader 1.x's MaterialHeader (com.scwang.smartrefresh.header), written
// from the app's calls: a white disc with a progress arc in the first primary colour. The arc grows
// with the pull and spins while the layout refreshes. Drawn in code, no resources.
package com.scwang.smartrefresh.header;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Draws a white disc near the bottom of the view with an arc inside it. onMoving sets the arc from
 * the pull until onStartAnimator starts an endless one-second spin. onFinish cancels the spin, and
 * onMoving redraws only while no spinner exists.
 */
public class MaterialHeader extends View implements RefreshHeader {

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final int radius = DensityUtil.dp2px(20);
    private float sweep = 0;
    private float rotation = 0;
    private ValueAnimator spinner;

    public MaterialHeader(Context context) {
        super(context);
        discPaint.setColor(Color.WHITE);
        arcPaint.setColor(0xff0099cc);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(DensityUtil.dp2px(3));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors != null && colors.length > 0) {
            arcPaint.setColor(colors[0]);
            invalidate();
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (spinner == null) {
            // Only the sweep is capped: percent 0.5 gives sweep 135 and rotation 45, while percent
            // 2 gives sweep 270 and rotation 180.
            sweep = Math.min(1f, percent) * 270f;
            rotation = percent * 90f;
            invalidate();
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        sweep = 270f;
        spinner = ValueAnimator.ofFloat(0f, 360f);
        spinner.setDuration(1000);
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.setInterpolator(new LinearInterpolator());
        spinner.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotation = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        spinner.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (spinner != null) {
            spinner.cancel();
            spinner = null;
        }
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() - radius - DensityUtil.dp2px(10);
        canvas.drawCircle(cx, cy, radius, discPaint);
        float r = radius * 0.55f;
        arcRect.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(arcRect, rotation - 90f, sweep, false, arcPaint);
    }
}
