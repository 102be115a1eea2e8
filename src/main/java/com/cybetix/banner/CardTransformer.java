/*
 * Card-stack transition: pages at or left of the centre are reset, shifted left a third of their
 * width per unit and rotated 45° per unit; pages to the right shrink by 80 px per unit and slide
 * down.
 */
package com.cybetix.banner;

import android.util.Log;
import android.view.View;

public class CardTransformer extends BasePageTransformer {
    private float mScaleOffset = 80;
    private static final String TAG = CardTransformer.class.getSimpleName();

    @Override
    protected void pageTransform(View page, float position) {
        if (position <= 0.0f) {
            page.setTranslationX(0);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setTranslationY(0);
            page.setTranslationX(page.getWidth() / 3 * position);
            page.setRotation(45 * position);
        } else {
            // For example, with width 400 at position 1: scale 0.8, shifted 400 px left onto the
            // centre page, and 64 px down.
            float scale = (page.getWidth() - mScaleOffset * position) / (float) page.getWidth();
            Log.e(TAG,"scale:"+scale);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setTranslationX(-page.getWidth() * position);
            page.setTranslationY(mScaleOffset * 0.8f * position);
        }
    }
}
