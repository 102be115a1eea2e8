/*
 * Stacks ViewPager pages horizontally. Pages at or to the right of the current one are pulled left
 * by a fixed step for each position, shrink by 0.1 per position and get less elevation the further
 * right they are. The page leaving to the left rotates and fades out. The offscreen page limit is
 * read only once, in the constructor, so a limit set on the pager later has no effect here.
 */
package com.cybetix.banner;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

public class HorizontalStackTransformerWithRotation implements ViewPager.PageTransformer {
    private static final float CENTER_PAGE_SCALE = 0.8f;
    private static final float ROTATION_MAX = 30;
    private ViewPager boundViewPager;
    private int offscreenPageLimit;

    public HorizontalStackTransformerWithRotation(ViewPager viewPager) {
        boundViewPager = viewPager;
        offscreenPageLimit = boundViewPager.getOffscreenPageLimit();
    }

    @Override
    public void transformPage(View view, float position) {
        float offsetRate = CENTER_PAGE_SCALE * boundViewPager.getWidth();
        // Gap between stacked pages. For example, with a pager width of 1000 and a limit of 2,
        // offsetRate is 800 and scaleRate is (1000-800)/2/2+30 = 80.
        float scaleRate = (boundViewPager.getWidth() - offsetRate) / 2 / offscreenPageLimit + ROTATION_MAX;

        // With a limit of 2, pages at position 2 or more, and pages that are fully off to the
        // left, are hidden.
        if (position >= offscreenPageLimit || position <= -1) { //隐藏屏幕外的page
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        if (position >= 0) {
            // Using the numbers above, the page at position 1 on a 1000-wide view moves by
            // (80-1000)*1 = -920, so it sits 80 to the right of the centre page.
            view.setTranslationX((scaleRate - view.getWidth()) * position);
        }

        if (position > -1 && position < 0) {
            view.setRotation(ROTATION_MAX * position);
            // A cubic fade keeps the page mostly opaque at first: position -0.5 gives -0.125+1 =
            // 0.875.
            float alpha = (position * position * position) + 1;
            view.setAlpha(alpha);
        } else if (position > (offscreenPageLimit - 1)) {
            // The last visible page fades by its fraction: position 1.3 with a limit of 2 gives
            // alpha 1-1.3+1 = 0.7.
            view.setAlpha((float) (1 - position + Math.floor(position)));
        } else {
            view.setRotation(0);
            view.setAlpha(1);
        }

        if(position == 0){
            view.setScaleX(CENTER_PAGE_SCALE);
            view.setScaleY(CENTER_PAGE_SCALE);
        }else{
            // Position 1 gives a scale of 0.7. The min caps pages on the left at 0.8.
            float scale = Math.min(CENTER_PAGE_SCALE - 0.1f * position, CENTER_PAGE_SCALE);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }

        String tag = (String) view.getTag();

        // With a limit of 2, position 0 gets elevation 10 and position 1 gets 5, so pages further
        // left draw on top.
        ViewCompat.setElevation(view, (offscreenPageLimit - position) * 5);
    }
}
