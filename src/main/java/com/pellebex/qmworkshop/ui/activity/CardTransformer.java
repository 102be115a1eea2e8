/*
 * Stacks banner pages as cards: pages at or left of center slide left by a third of their width
 * per position step, while later pages shrink, slide back under the current one and drop down.
 */
package com.pellebex.qmworkshop.ui.activity;

import android.view.View;

import com.youth.banner.transformer.BasePageTransformer;

public class CardTransformer extends BasePageTransformer {

    //条目缩放的偏移（每一页都回缩小一点点）
    private float mScaleOffset = 80;

    @Override
    public void transformPage(View page, float position) {
        if (position <= 0f) {
            page.setTranslationX(0f);
            page.setTranslationX((page.getWidth() / 3) * position);
        } else {
            // With mScaleOffset 80 and width 800, position 1 gives a scale of 720 / 800 = 0.9 and
            // a downward shift of 64.
            float scale = ((page.getWidth() - mScaleOffset * position) / page.getWidth());
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setTranslationX(-page.getWidth() * position);
            page.setTranslationY((mScaleOffset * 0.8f) * position);
        }
    }

}
