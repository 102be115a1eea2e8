/*
 * Draws a 270-degree dark round-capped arc whose start angle an animator turns through 0 to 360
 * degrees once a second, without end. start makes a fresh animator, stop cancels it, and leaving
 * the window also stops it.
 */
package com.pellebex.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A dark arc turning in a circle while loading runs (start/stop).
 */
public class BlackLoadingView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private ValueAnimator mAnimator;
    private float mAngle;

    public BlackLoadingView(Context context) {
        this(context, null);
    }

    public BlackLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void start() {
        // Stopping first keeps a repeated start from leaving an earlier animator running and
        // invalidating alongside the new one.
        stop();
        mAnimator = ValueAnimator.ofFloat(0, 360);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            // Each frame stores the new start angle and requests a redraw, and onDraw reads that
            // angle.
            mAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Clearing the field lets stop be called again, or before any start, without effect.
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animation on detach, so a view that is no longer shown does not keep
        // requesting redraws.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the shorter side, e.g. 10 px for a 100x100 view.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        mPaint.setStrokeWidth(stroke);
        // Insetting by the whole stroke keeps the centred stroke inside the view; for 100x100 the
        // arc's box is 10..90.
        mRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(mRect, mAngle, 270, false, mPaint);
    }
}
