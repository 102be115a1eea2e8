/*
 * Mirror of the downward tilt: the pivot is on the top edge and the angle's sign is reversed.
 * Pages to the left end at +mMaxRotate and pages to the right end at -mMaxRotate. Inside [-1,1]
 * the angle is linear in position, and the pivot moves from the right corner to the left corner as
 * position goes from -1 to +1. Constructors set the maximum angle and the inherited
 * mPageTransformer, and the constructor that takes only an angle passes
 * NonPageTransformer.INSTANCE.
 */
package com.cybetix.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 当前View向上翻转的动画切换
 */
public class RotateUpPageTransformer extends BasePageTransformer {

    private static final float DEFAULT_MAX_ROTATE = 15.0f;
    private float mMaxRotate = DEFAULT_MAX_ROTATE;

    @Override
    public void pageTransform(View view, float position) {
        if (position < -1) { // [-Infinity,-1)

            view.setRotation(mMaxRotate);
            view.setPivotX(view.getWidth());
            view.setPivotY(0);
        } else if (position <= 1) { // [-1,1]

            if (position < 0) { // [-1,0)

                view.setPivotX(view.getWidth() * (0.5f + 0.5f * (-position)));
                view.setPivotY(0);
                // Example with the default 15 degrees: position -0.5 rotates the page by +7.5
                // degrees around the point at 0.75 of the width on the top edge.
                view.setRotation(-mMaxRotate * (position));
            } else { // [0,1]

                view.setPivotX(view.getWidth() * 0.5f * (1 - position));
                view.setPivotY(0);
                view.setRotation(-mMaxRotate * (position));
            }
        } else { // (1,+Infinity]

            view.setRotation(-mMaxRotate);
            view.setPivotX(0);
            view.setPivotY(0);
        }

    }

    public RotateUpPageTransformer() {
    }

    /**
     * The constructors that take only an angle or only a transformer delegate here and fill in the
     * other argument.
     */
    public RotateUpPageTransformer(float maxRotate, ViewPager.PageTransformer transformer) {
        this.mMaxRotate = maxRotate;
        this.mPageTransformer = transformer;
    }

    public RotateUpPageTransformer(float maxRotate) {
        this(maxRotate, NonPageTransformer.INSTANCE);
    }

    public RotateUpPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MAX_ROTATE, pageTransformer);
    }
}
