/*
 * Page transformer that fades pages by their distance from the centre. Alpha is 1 at position 0,
 * falls linearly to mMinAlpha at positions -1 and 1, and stays at mMinAlpha beyond them. The
 * two-argument constructor also sets the inherited mPageTransformer.
 */
package com.cybetix.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * describe：透明度缩放效果
 */
public class AlphaPageTransformer extends BasePageTransformer {
    private static final float DEFAULT_MIN_ALPHA = 0.5f;
    private float mMinAlpha = DEFAULT_MIN_ALPHA;

    public AlphaPageTransformer() {
    }

    public AlphaPageTransformer(float minAlpha, ViewPager.PageTransformer mPageTransformer) {
        this.mMinAlpha = minAlpha;
        this.mPageTransformer = mPageTransformer;
    }

    public AlphaPageTransformer(float minAlpha) {
        this(minAlpha, NonPageTransformer.INSTANCE);
    }

    public AlphaPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MIN_ALPHA, pageTransformer);
    }

    @Override
    public void pageTransform(View page, float position) {
        page.setScaleX(0.999f);

        if (position < -1) {
            page.setAlpha(mMinAlpha);
        } else if (position <= 1) {
            if (position < 0) {
                // Left side: with the default minimum of 0.5, position -0.5 gives 0.5 + 0.5 * 0.5
                // = 0.75.
                float factor = mMinAlpha + (1 - mMinAlpha) * (position + 1);
                page.setAlpha(factor);
            } else {
                // Mirror of the left side: position 0.25 gives 0.5 + 0.5 * 0.75 = 0.875 with the
                // default minimum.
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 - position);
                page.setAlpha(factor);
            }
        } else {
            page.setAlpha(mMinAlpha);
        }
    }
}
