package cn.forward.androids;

import android.view.MotionEvent;

/**
 * Stand-in for cn.forward.androids' ScaleGestureDetectorApi27 (not served by Maven Central): a
 * pinch detector on the first two pointers. A scale begins once the span is at least the minimum
 * span and has changed by more than the span slop; each move then reports the span's ratio to the
 * previous one.
 */
public class ScaleGestureDetectorApi27 {

    private final TouchGestureDetector.OnTouchGestureListener mListener;
    int mSpanSlop;
    int mMinSpan;
    private float mStartSpan;
    private float mPrevSpan;
    private float mCurrSpan;
    private boolean mInProgress;

    ScaleGestureDetectorApi27(TouchGestureDetector.OnTouchGestureListener listener, int spanSlop, int minSpan) {
        mListener = listener;
        mSpanSlop = spanSlop;
        mMinSpan = minSpan;
    }

    public float getScaleFactor() {
        return mPrevSpan > 0 ? mCurrSpan / mPrevSpan : 1f;
    }

    boolean isInProgress() {
        return mInProgress;
    }

    void onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Any lifted pointer ends the scale; the next move with two pointers sets a new start.
        if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mInProgress) {
                mInProgress = false;
                mListener.onScaleEnd(this);
            }
            mStartSpan = 0;
            return;
        }
        float span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        if (mStartSpan == 0) {
            mStartSpan = span;
            mPrevSpan = span;
            mCurrSpan = span;
            return;
        }
        if (action != MotionEvent.ACTION_MOVE) {
            return;
        }
        mCurrSpan = span;
        if (!mInProgress) {
            if (span >= mMinSpan && Math.abs(span - mStartSpan) > mSpanSlop) {
                mPrevSpan = span;
                mInProgress = mListener.onScaleBegin(this);
            }
        } else if (mListener.onScale(this)) {
            mPrevSpan = span;
        }
    }
}
