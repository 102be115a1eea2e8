/*
 * A Scroller, e.g. one set on a ViewPager, whose scrolls all run for mDuration ms (1000 by
 * default), whatever duration the caller requests.
 */
package com.cybetix.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * ViewPager scroller whose page changes always last mDuration ms.
 */
public class FixedSpeedScroller extends Scroller {

    private int mDuration = 1000;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Only scrolls started after this call use the new duration.
     */
    public void setmDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The requested duration is dropped, so a ViewPager's distance-based timing gives way to
        // the fixed one.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
