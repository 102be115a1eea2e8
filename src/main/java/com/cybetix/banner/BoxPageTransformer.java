/*
 * Fades pages by distance from the centre: alpha is 1 at position 0 and falls linearly to 0.5 at
 * ±1, so position ±0.5 gives 0.75; beyond ±1 it stays 0.5.
 */
package com.cybetix.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class BoxPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0.5f);
        } else if (position < 1) {
            if (position < 0) {
                float factor = 0.5f + (1 + position) * 0.5f;
                page.setAlpha(factor);
            } else {
                float factor = 0.5f + (1 - position) * 0.5f;
                page.setAlpha(factor);
            }
        } else {
            page.setAlpha(0.5f);
        }
    }
}
