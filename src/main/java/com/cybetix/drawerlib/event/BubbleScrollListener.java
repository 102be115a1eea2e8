/*
 * Handles one-finger drag gestures on the drawer. The first onScroll decides from the pointer
 * count of its down event whether scrolling is claimed; after that onBubbleScroll sends movement
 * to the operate item when item editing is on, or otherwise scrolls the drawer along the axes it
 * allows. For an item, the movement becomes a size drag, a rotation by handle or a plain move,
 * checked in that order, and a locked item absorbs it. The tap overrides only log and defer to the
 * base class.
 */
package com.cybetix.drawerlib.event;

import android.graphics.Point;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.cybetix.drawerlib.core.IBaseSelectableItem;
import com.cybetix.drawerlib.core.IDrawer;
import com.cybetix.drawerlib.core.op.IDragSizeOpItem;
import com.cybetix.drawerlib.core.op.ILockOpItem;
import com.cybetix.drawerlib.item.BaseRotateItem;
import com.cybetix.drawerlib.utils.MathUtil;
import com.cybetix.modlulelog.log.QLog;

public class BubbleScrollListener extends GestureDetector.SimpleOnGestureListener {

    private static final String TAG = BubbleScrollListener.class.getSimpleName();

    private IDrawer mDrawer;
    /**
     * Once true, nothing in this class sets it back to false, so every later onScroll goes
     * straight to onBubbleScroll.
     */
    private boolean mScrolling = false;

    public BubbleScrollListener(IDrawer drawer) {
        this.mDrawer = drawer;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // 每次按下都需要判断下
        if (!mScrolling) {
            onScrollBegin(e1);
        }
        // 是否要消耗下一个事件序列
        if (mScrolling) {
            return onBubbleScroll(e1, e2, distanceX, distanceY);
        } else {
            // 没有消耗，事件继续向下传递
            mScrolling = false;
            return false;
        }
    }


    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Log.e(TAG, "onSingleTapUp");
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {//双击事件
        Log.e(TAG, "onDoubleTapEvent");
        return super.onDoubleTapEvent(e);
    }

    // 滚屏开始时判断
    private void onScrollBegin(MotionEvent e) {
        Log.e(TAG, "onScrollBegin   " + e.getPointerCount());
        // 初始化是否需要消耗判断
        if (e.getPointerCount() == 1) {
            mScrolling = true;
        }
    }

    private boolean onBubbleScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        IBaseSelectableItem operateItem = mDrawer.getOperateItem();
        if (operateItem != null && mDrawer.isItemEditEnable()) {
            // 转换到画板坐标
            float newDistanceX = mDrawer.transformToDrawerDistance(distanceX);
            float newDistanceY = mDrawer.transformToDrawerDistance(distanceY);
            float newX = mDrawer.transformToDrawerX(e2.getX());
            float newY = mDrawer.transformToDrawerY(e2.getY());
            // The lock is checked after the conversions, and a locked item consumes the scroll
            // without any change.
            if (operateItem instanceof ILockOpItem && ((ILockOpItem) operateItem).isLocked()) {
                return true;
            }

            if (operateItem instanceof IDragSizeOpItem && ((IDragSizeOpItem) operateItem).isDraging()) {
                ((IDragSizeOpItem) operateItem).resetBoundsByMove(distanceX, distanceY);
                Log.e(TAG, "onScroll   operateItem.resetBoundsByMove");
            } else if (operateItem instanceof BaseRotateItem && ((BaseRotateItem) operateItem).canDragRotate()) {
                // The angle is taken between the item's pivot and the finger, with the finger made
                // relative to the item's location first; both points are cut to int.
                Point pointB = new Point((int) operateItem.getPivotX(), (int) operateItem.getPivotY());
                Point pointC = new Point((int) (newX - operateItem.getLocation().x), (int) (newY - operateItem.getLocation().y));
                QLog.e(TAG, "选择角度：\n"
                        + "pointB: " + pointB.toString() + "\n"
                        + "pointC: " + pointC.toString());
                float degree = MathUtil.computeAngle(pointB, pointC);
                // Example: a computed angle of 120 with an offset of 30 sets the item to 90
                // degrees.
                float degreesOffset = ((BaseRotateItem) operateItem).getDegreesOffset();
                QLog.e(TAG, "选择角度：degreesOffset: " + degreesOffset + "     degree: " + degree);
                ((BaseRotateItem) operateItem).setAutoRotate(true);
                ((BaseRotateItem) operateItem).setDegrees(degree - degreesOffset);
                ((BaseRotateItem) operateItem).setAutoRotate(false);

            } else {
                Log.e(TAG, "onScroll   operateItem.scroll      " + newDistanceX + "   " + newDistanceY);
                // Plain moves receive the drawer-space distances computed above.
                operateItem.scroll(newDistanceX, newDistanceY);
            }
        } else {
            // 背景可拖动
            if (mDrawer.canScrollX()) {
                // Background scrolling uses raw screen distances, and each axis is gated on its
                // own, so a drawer that scrolls only vertically ignores distanceX.
                mDrawer.scrollX(distanceX);
            }
            if (mDrawer.canScrollY()) {
                mDrawer.scrollY(distanceY);
            }
        }
        return true;
    }
}
