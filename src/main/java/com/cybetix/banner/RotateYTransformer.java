/*
 * Turns pages around their vertical axis (rotationY) in proportion to position, up to mMaxRotate
 * degrees. Pages past ±1 stay at the full angle with alpha 0.8, and pages inside [-1,1] are fully
 * opaque. The vertical pivot is always half the height. The horizontal pivot ends on the right
 * edge for pages on the left and on the left edge for pages on the right, so each page turns about
 * the edge it shares with the centre page. Constructors set the maximum angle and the inherited
 * mPageTransformer.
 */
package com.cybetix.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 沿y轴(上下为轴)翻转的切换效果
 */
public class RotateYTransformer extends BasePageTransformer {

    private static final float DEFAULT_MAX_ROTATE = 10;
    private float mMaxRotate = DEFAULT_MAX_ROTATE;

    @Override
    public void pageTransform(View view, float position) {
        view.setPivotY(view.getHeight() / 2);
        if (position < -1) { // [-Infinity,-1)
            view.setRotationY(mMaxRotate * -1);
            view.setPivotX(view.getWidth());
            view.setAlpha(0.8f);
        } else if (position <= 1) { // [-1,1]
            // Linear turn: with the default of 10 degrees, position 0.5 gives rotationY 5 and
            // position -0.3 gives -3.
            view.setRotationY(mMaxRotate * position);
            view.setAlpha(1f);
            if (position < 0) { // [-1,0)
                view.setPivotX(view.getWidth() * (0.5f + 0.5f * (-position)));
                // This value is the one that holds: pages moving left turn about their right edge.
                view.setPivotX(view.getWidth());
            } else { // [0,1]

                view.setPivotX(view.getWidth() * 0.5f * (1 - position));
                // This value is the one that holds: pages moving right turn about their left edge.
                view.setPivotX(0f);
            }
        } else { // (1,+Infinity]
            view.setAlpha(0.8f);
            view.setRotationY(mMaxRotate * 1);
            view.setPivotX(0f);
        }
    }

    public RotateYTransformer() {
    }

    public RotateYTransformer(float maxRotate, ViewPager.PageTransformer transformer) {
        this.mMaxRotate = maxRotate;
        this.mPageTransformer = transformer;
    }

    public RotateYTransformer(float maxRotate) {
        this(maxRotate, NonPageTransformer.INSTANCE);
    }

    public RotateYTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MAX_ROTATE, pageTransformer);
    }

}
