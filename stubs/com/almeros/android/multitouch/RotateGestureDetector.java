package com.almeros.android.multitouch;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Stand-in for almeros' RotateGestureDetector (not served by Maven Central): rotation is the change
 * of the angle of the line through the first two pointers. The delta is the previous angle less the
 * current one, in degrees, not wrapped, so it jumps by about 360 when the line crosses the
 * horizontal to the left.
 */
public class RotateGestureDetector {

    private final OnRotateGestureListener mListener;
    private boolean mInProgress;
    private float mPrevAngle;
    private float mCurrAngle;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        mListener = listener;
    }

    public float getRotationDegreesDelta() {
        return mPrevAngle - mCurrAngle;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mInProgress) {
                mInProgress = false;
                mListener.onRotateEnd(this);
            }
            return true;
        }
        mCurrAngle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
        if (!mInProgress) {
            mPrevAngle = mCurrAngle;
            mInProgress = mListener.onRotateBegin(this);
        } else if (action == MotionEvent.ACTION_MOVE && mListener.onRotate(this)) {
            mPrevAngle = mCurrAngle;
        }
        return true;
    }

    public interface OnRotateGestureListener {
        boolean onRotateBegin(RotateGestureDetector detector);

        boolean onRotate(RotateGestureDetector detector);

        void onRotateEnd(RotateGestureDetector detector);
    }

    /**
     * Begins every rotation and consumes nothing; subclasses override what they need.
     */
    public static class SimpleOnRotateGestureListener implements OnRotateGestureListener {
        @Override
        public boolean onRotateBegin(RotateGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }

        @Override
        public void onRotateEnd(RotateGestureDetector detector) {
        }
    }
}
