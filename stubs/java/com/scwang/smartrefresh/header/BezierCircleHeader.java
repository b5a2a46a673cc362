// Replacement for SmartRefreshHeader 1.x's BezierCircleHeader (com.scwang.smartrefresh.header),
// written from the app's calls: a band in the first primary colour whose lower edge bulges with the
// pull (a quadratic Bezier curve), with a white ball that turns into a spinning ring while the layout
// refreshes. Drawn in code, no resources.
package com.scwang.smartrefresh.header;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class BezierCircleHeader extends View implements RefreshHeader {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final RectF ringRect = new RectF();
    private final int ballRadius = DensityUtil.dp2px(7);
    private float bulge = 0;
    private float rotation = 0;
    private ValueAnimator spinner;

    public BezierCircleHeader(Context context) {
        super(context);
        backPaint.setColor(0xff1f2426);
        frontPaint.setColor(Color.WHITE);
        frontPaint.setStrokeWidth(DensityUtil.dp2px(2));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /** The first colour fills the band, the second (if given) draws the ball. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors != null && colors.length > 0) {
            backPaint.setColor(colors[0]);
            if (colors.length > 1) {
                frontPaint.setColor(colors[1]);
            }
            invalidate();
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // While dragged, the band's sides lift and its middle stays down: a bulge toward the content.
        bulge = isDragging ? Math.min(1f, percent) * DensityUtil.dp2px(24) : 0;
        invalidate();
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        spinner = ValueAnimator.ofFloat(0f, 360f);
        spinner.setDuration(900);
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
        invalidate();
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        wavePath.reset();
        wavePath.lineTo(w, 0);
        wavePath.lineTo(w, h - bulge);
        wavePath.quadTo(w / 2f, h + bulge, 0, h - bulge);
        wavePath.close();
        canvas.drawPath(wavePath, backPaint);
        float cx = w / 2f;
        float cy = h / 2f;
        if (spinner != null) {
            float r = ballRadius * 2f;
            ringRect.set(cx - r, cy - r, cx + r, cy + r);
            frontPaint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(ringRect, rotation, 270f, false, frontPaint);
        } else {
            frontPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, ballRadius, frontPaint);
        }
    }
}
