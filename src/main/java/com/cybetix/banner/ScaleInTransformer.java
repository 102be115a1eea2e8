/*
 * Shrinks pages as they move away from the centre. Scale is 1 at position 0 and drops linearly to
 * mMinScale at ±1, then stays there. The pivot is set so that a shrunk page stays on the side that
 * faces the centre page, which keeps neighbouring pages lined up in the middle. The vertical pivot
 * is always half the height. The horizontal pivot starts at the middle and each position range
 * then overrides it. Constructors set the minimum scale and the inherited mPageTransformer. The
 * constructor that takes only a scale passes NonPageTransformer.INSTANCE.
 */
package com.cybetix.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 缩放动画切换
 */
public class ScaleInTransformer extends BasePageTransformer {

    private static final float DEFAULT_MIN_SCALE = 0.85f;
    private float mMinScale = DEFAULT_MIN_SCALE;

    @Override
    public void pageTransform(View view, float position) {

        int pageWidth = view.getWidth();
        //需要让两个View在中间对齐
        view.setPivotY(view.getHeight() / 2);
        view.setPivotX(pageWidth / 2);


        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            // 这页远远离在屏幕的左边

            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
            // Pivot on the right edge, so a page far to the left shrinks towards its side that
            // faces the centre.
            view.setPivotX(pageWidth);
        } else if (position <= 1) { // a页滑动至b页 ； [-1,1]
            // Modify the default slide transition to shrink the page as well
            //修改页面的默认滑动动画以缩放页面。

            if (position < 0) {//[-1,0)

                float progress = 1 + position;//取0到1的值
                float scaleRange = 1 - mMinScale;
                // Example with the default 0.85: position -0.5 gives progress 0.5 and scale
                // 0.85+0.5*0.15 = 0.925. The pivot below then sits at 0.75 of the width.
                float scale = mMinScale + progress * scaleRange;

                view.setScaleX(scale);
                view.setScaleY(scale);
                //Pivot为设置视图的中心支点
                //挪动的是pivot而不是view
                view.setPivotX(pageWidth * (0.5f + 0.5f * (-position)));


            } else { // [0,1]

                float progress = (1 - position);
                float scaleRange = 1 - mMinScale;
                float scale = mMinScale + progress * scaleRange;

                view.setScaleX(scale);
                view.setScaleY(scale);

                // Example: position 0.25 gives progress 0.75, scale 0.85+0.75*0.15 = 0.9625 and a
                // pivot at 0.375 of the width. Position 1 puts the pivot at the left edge.
                view.setPivotX(pageWidth * (0.5f * progress));

            }

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setPivotX(0);
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
        }


    }

    public ScaleInTransformer() {
    }

    /**
     * The constructors that take only a scale or only a transformer delegate here and fill in the
     * other argument.
     */
    public ScaleInTransformer(float minScale, ViewPager.PageTransformer transformer) {
        this.mMinScale = minScale;
        this.mPageTransformer = transformer;
    }

    public ScaleInTransformer(float minScale) {
        this(minScale, NonPageTransformer.INSTANCE);
    }

    public ScaleInTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MIN_SCALE, pageTransformer);
    }

}
