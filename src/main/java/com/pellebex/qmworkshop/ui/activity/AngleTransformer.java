/*
 * Tilts stacked pages around the bottom center of their parent: a page in (-1, 0] rotates linearly
 * from mMaxAngle toward mMinAngle, and any other position resets to mMaxAngle.
 */
package com.pellebex.qmworkshop.ui.activity;

import android.view.View;

import com.fashare.stack_layout.StackLayout;

/**
 * 旋转角度转化
 * <p>
 *
 */
public final class AngleTransformer extends StackLayout.PageTransformer {

    private float mMinAngle = -30;
    private float mMaxAngle = 0;

    public AngleTransformer(float minAngle, float maxAngle) {
        mMinAngle = minAngle;
        mMaxAngle = maxAngle;
    }

    public AngleTransformer() {
        this(-30, 0);
    }

    @Override
    public void transformPage(View page, float position, boolean isTopChild) {
        int width = ((View) page.getParent()).getMeasuredWidth();
        int height = ((View) page.getParent()).getMeasuredHeight();

        // The sign flips for non-top children, so they tilt the opposite way.
        int direction = isTopChild ? 1:-1;
        page.setPivotX(width/2);
        page.setPivotY(height);

        if (position > -1 && position <= 0) {
            page.setVisibility(View.VISIBLE);
            // With the defaults -30 and 0, position -0.5 on the top child gives 0 - 30 * 0.5 = -15
            // degrees.
            page.setRotation(direction * (mMaxAngle - (mMaxAngle - mMinAngle) * Math.abs(position)));
        } else {
            page.setRotation(mMaxAngle);
        }
    }

}
