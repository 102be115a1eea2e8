/*
 * Turns taps, drags and pinches on an IDrawer into changes to its items or to the canvas. A tap
 * reselects the item under the finger and then clicks the operate item. A drag moves the operate
 * item in drawer units when there is one, and otherwise scrolls the canvas along the axes the
 * drawer allows. Pinches scale the operate item, holding back tiny factors until a larger one
 * arrives.
 */
package com.cybetix.drawerlib.event;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

import cn.forward.androids.ScaleGestureDetectorApi27;
import cn.forward.androids.TouchGestureDetector;

import com.cybetix.drawerlib.core.IBaseSelectableItem;
import com.cybetix.drawerlib.core.IDrawer;
import com.cybetix.drawerlib.utils.EventUtils;

public class BubbleTouchDetectorListener extends TouchGestureDetector.OnTouchGestureListener {

    private static final String TAG = BubbleTouchDetectorListener.class.getSimpleName();
    private IDrawer mDrawer;
    private PointF mDownPoint;
    private PointF mTouchPoint;
    /**
     * Product of the scale factors too small to apply alone; reset to 1 when a pinch begins and
     * after each applied step.
     */
    private float mScale = 1.0f;
    /**
     * True once onScroll has run in the current gesture; onSingleTapUp clicks only while it is
     * false.
     */
    private boolean mScroll;

    public BubbleTouchDetectorListener(IDrawer drawer) {
        mDrawer = drawer;
        mDownPoint = new PointF();
        mTouchPoint = new PointF();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Log.e(TAG, "onDown");
        mDownPoint.set(e.getX(), e.getY());
        mScroll = false;
        return true;
    }


    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Log.e(TAG, "onSingleTapUp");
        // The selection is refreshed before the click check, so getOperateItem is read after this
        // refresh.
        mDrawer.refreshSelectedItem(EventUtils.getOperateItem(mDrawer, e));
        if (!mScroll && mDrawer.getOperateItem() != null) {
            mDrawer.getOperateItem().onClick();
        }
        // mScroll is also cleared in onDown, so a tap after a scroll still clicks.
        mScroll = false;
        return true;
    }

    @Override
    public void onScrollBegin(MotionEvent e) {
        super.onScrollBegin(e);
        Log.e(TAG, "onScrollBegin");
        mTouchPoint.set(e.getX(), e.getY());
        mDownPoint.set(e.getX(), e.getY());
        if (mDrawer.touchItemEnable()) {
            setTouchItem(EventUtils.getOperateItem(mDrawer, e));
        }
    }

    /**
     * Gives touch focus to the hit item, or to the selected item when nothing was hit. The
     * previous touch item goes to the background first, then whichever item ends up as the touch
     * item is brought to the foreground.
     */
    private void setTouchItem(IBaseSelectableItem touchItem) {
        IBaseSelectableItem preTouchItem = mDrawer.getTouchItem();
        mDrawer.setTouchItem(touchItem);
        if (preTouchItem != null) {
            mDrawer.refreshToBackground(preTouchItem);
        }
        if (touchItem == null && mDrawer.getSelectedItem() != null) {
            mDrawer.setTouchItem(mDrawer.getSelectedItem());
        }
        if (mDrawer.getTouchItem() != null) {
            mDrawer.refreshToForeground(mDrawer.getTouchItem());
        }
    }

    @Override
    public boolean onScroll(MotionEvent downEvent, MotionEvent currentEvent, float scrollingByX, float scrollingByY) {
        mScroll = true;
        mTouchPoint.set(currentEvent.getX(), currentEvent.getY());
        IBaseSelectableItem item = mDrawer.getOperateItem();
        Log.e(TAG, "onScroll" + item);
        if (item != null) {
            // Screen deltas are converted to drawer distances before the item moves; the canvas
            // branch below uses raw deltas and refreshes the drawer itself.
            item.scroll(mDrawer.transformToDrawerDistance(scrollingByX), mDrawer.transformToDrawerDistance(scrollingByY));
        } else {
            if (mDrawer.canScrollX()) {
                mDrawer.scrollX(scrollingByX);
            }

            if (mDrawer.canScrollY()) {
                mDrawer.scrollY(scrollingByY);
            }
            mDrawer.refresh();
        }
        return true;
    }

    @Override
    public void onScrollEnd(MotionEvent e) {
        Log.e(TAG, "onScrollEnd");
        super.onScrollEnd(e);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetectorApi27 scaleGestureDetectorApi27) {
        Log.e(TAG, "onScaleBegin");
        mScale = 1.0f;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetectorApi27 scaleGestureDetectorApi27) {
        float scale = scaleGestureDetectorApi27.getScaleFactor();
        IBaseSelectableItem item = mDrawer.getOperateItem();
        // Factors within 0.005 of 1 are stored, not applied. Example: 1.003 then 1.004 leave
        // mScale ≈ 1.007, and a following 1.01 sets the item scale to old × 1.01 × 1.007. Only the
        // current factor is tested against the threshold.
        if (Math.abs(1 - scale) > 0.005f) {
            if (item != null) {
                Log.e(TAG, "onScale====" + scale+"   "+mScale);
                item.setScale(item.getScale()*scale * mScale);
                Log.e(TAG, "onScale====" + item.getScale());
            }
            // Reset even when there is no item, so the held-back factor is dropped.
            mScale = 1.0f;
        } else {
            mScale *= scale;
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetectorApi27 scaleGestureDetectorApi27) {
        Log.e(TAG, "onScaleEnd");
    }
}
