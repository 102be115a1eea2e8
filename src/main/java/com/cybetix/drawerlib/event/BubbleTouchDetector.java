/*
 * Tunes the gesture detector: a scale span slop and minimum span of 1, long press turned off, and
 * no scrolling straight after a scale.
 */
package com.cybetix.drawerlib.event;

import android.content.Context;

import cn.forward.androids.TouchGestureDetector;

public class BubbleTouchDetector extends TouchGestureDetector {
    public BubbleTouchDetector(Context context, OnTouchGestureListener listener) {
        super(context, listener);
        setScaleSpanSlop(1);
        setScaleMinSpan(1);
        setIsLongpressEnabled(false);
        setIsScrollAfterScaled(false);
    }
}
