package com.cybetix.mvp.base.view;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops repeated clicks: a click within the interval after the last accepted
 * one is ignored. An interval of 0 accepts every click.
 */
public abstract class SingleListener implements View.OnClickListener {

    private static final int DEFAULT_INTERVAL = 500;

    private final int mInterval;
    // -1 until the first click is accepted, so the first click always passes.
    private long mLastClickTime = -1;

    public SingleListener() {
        this(DEFAULT_INTERVAL);
    }

    /**
     * @param interval 毫秒
     */
    public SingleListener(int interval) {
        mInterval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (mLastClickTime >= 0 && now - mLastClickTime < mInterval) {
            return;
        }
        mLastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
