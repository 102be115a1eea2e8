/*
 * Each touch event goes first to the pinch detector and then to the platform gesture detector, so
 * a pinch in progress, or one already made when setIsScrollAfterScaled(false) was called, makes
 * onScroll return false; the scrolling and scaled flags last for one gesture and are cleared on up
 * or cancel, which also fires onScrollEnd if a scroll had begun.
 */
package cn.forward.androids;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Stand-in for cn.forward.androids' TouchGestureDetector (not served by Maven Central): taps and
 * scrolls come from android.view.GestureDetector, pinches from ScaleGestureDetectorApi27; a scroll
 * is framed by onScrollBegin and onScrollEnd.
 */
public class TouchGestureDetector {

    private final OnTouchGestureListener mListener;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetectorApi27 mScaleDetector;
    private boolean mScrollAfterScaled = true;
    private boolean mScrolling;
    private boolean mScaled;

    public TouchGestureDetector(Context context, OnTouchGestureListener listener) {
        mListener = listener;
        int slop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScaleDetector = new ScaleGestureDetectorApi27(listener, slop * 2, slop * 3);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return mListener.onDown(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return mListener.onSingleTapUp(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScaleDetector.isInProgress() || (mScaled && !mScrollAfterScaled)) {
                    return false;
                }
                if (!mScrolling) {
                    mScrolling = true;
                    mListener.onScrollBegin(e2);
                }
                return mListener.onScroll(e1, e2, distanceX, distanceY);
            }
        });
    }

    public void setScaleSpanSlop(int spanSlop) {
        mScaleDetector.mSpanSlop = spanSlop;
    }

    public void setScaleMinSpan(int minSpan) {
        mScaleDetector.mMinSpan = minSpan;
    }

    public void setIsLongpressEnabled(boolean enabled) {
        mGestureDetector.setIsLongpressEnabled(enabled);
    }

    /**
     * Whether one gesture may still scroll after it has scaled.
     */
    public void setIsScrollAfterScaled(boolean scrollAfterScaled) {
        mScrollAfterScaled = scrollAfterScaled;
    }

    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mScaled |= mScaleDetector.isInProgress();
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mScrolling) {
                mScrolling = false;
                mListener.onScrollEnd(event);
            }
            mScaled = false;
        }
        return handled || mScaled;
    }

    /**
     * Every callback does nothing by default; subclasses override the ones they need.
     */
    public static class OnTouchGestureListener {

        public boolean onDown(MotionEvent e) {
            return false;
        }

        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        public void onScrollBegin(MotionEvent e) {
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        public void onScrollEnd(MotionEvent e) {
        }

        public boolean onScaleBegin(ScaleGestureDetectorApi27 detector) {
            return false;
        }

        public boolean onScale(ScaleGestureDetectorApi27 detector) {
            return false;
        }

        public void onScaleEnd(ScaleGestureDetectorApi27 detector) {
        }
    }
}
