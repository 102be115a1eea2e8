/*
 * Tilts pages in the screen plane around a pivot on their bottom edge. The angle grows linearly
 * with position and reaches mMaxRotate degrees at ±1. Beyond ±1 it stays at that value, with the
 * pivot pinned to a bottom corner. Inside [-1,1] the pivot slides along the bottom edge, from the
 * right corner at -1 through the middle at 0 to the left corner at +1. Constructors set the
 * maximum angle and the inherited mPageTransformer. The constructor that takes only an angle
 * passes NonPageTransformer.INSTANCE.
 */
package com.cybetix.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 当前View向下翻转的动画切换
 */
public class RotateDownPageTransformer extends BasePageTransformer {

    private static final float DEFAULT_MAX_ROTATE = 15.0f;
    private float mMaxRotate = DEFAULT_MAX_ROTATE;

    @Override
    public void pageTransform(View view, float position) {
        if (position < -1) { // [-Infinity,-1)

            view.setRotation(mMaxRotate * -1);
            view.setPivotX(view.getWidth());
            view.setPivotY(view.getHeight());
        } else if (position <= 1) { // [-1,1]

            if (position < 0) { // [-1,0)

                // Example with the default 15 degrees: position -0.5 puts the pivot at 0.75 of the
                // width and rotates the page -7.5 degrees.
                view.setPivotX(view.getWidth() * (0.5f + 0.5f * (-position)));
                view.setPivotY(view.getHeight());
                view.setRotation(mMaxRotate * (position));
            } else { // [0,1]

                view.setPivotX(view.getWidth() * 0.5f * (1 - position));
                view.setPivotY(view.getHeight());
                view.setRotation(mMaxRotate * (position));
            }
        } else { // (1,+Infinity]

            view.setRotation(mMaxRotate);
            view.setPivotX(view.getWidth() * (0));
            view.setPivotY(view.getHeight());
        }

    }

    public RotateDownPageTransformer() {
    }

    /**
     * Every other constructor with arguments delegates here, either with the default of 15 degrees
     * or with NonPageTransformer.INSTANCE.
     */
    public RotateDownPageTransformer(float maxRotate, ViewPager.PageTransformer transformer) {
        this.mPageTransformer = transformer;
        this.mMaxRotate = maxRotate;
    }

    public RotateDownPageTransformer(float maxRotate) {
        this(maxRotate, NonPageTransformer.INSTANCE);
    }

    public RotateDownPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MAX_ROTATE, pageTransformer);
    }
}
