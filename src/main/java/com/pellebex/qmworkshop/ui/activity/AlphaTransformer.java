/*
 * Fades stacked pages by position: a page in (-1, 0] gets an alpha that falls linearly from
 * mMaxAlpha toward mMinAlpha, while every other position gets mMaxAlpha.
 */
package com.pellebex.qmworkshop.ui.activity;

import android.view.View;

import com.fashare.stack_layout.StackLayout;

/**
 * 透明度转化
 * <p>
 *
 */
public final class AlphaTransformer extends StackLayout.PageTransformer {

    private float mMinAlpha = 0;
    private float mMaxAlpha = 1;

    public AlphaTransformer(float minAlpha, float maxAlpha) {
        mMinAlpha = minAlpha;
        mMaxAlpha = maxAlpha;
    }

    public AlphaTransformer() {
        this(0, 1);
    }

    @Override
    public void transformPage(View page, float position, boolean isTopChild) {
        if (position > -1 && position <= 0) {
            page.setVisibility(View.VISIBLE);
            // With the defaults 0 and 1, position -0.5 gives 1 - 1 * 0.5 = 0.5.
            page.setAlpha(mMaxAlpha - (mMaxAlpha - mMinAlpha) * Math.abs(position));
        } else {
            page.setAlpha(mMaxAlpha);
        }
    }

}
