/*
 * Applies two-finger rotation from RotateGestureDetector to the drawer's selected item when it is
 * a BaseRotateItem. onRotateBegin resets the carried fraction and may switch auto-rotate on,
 * onRotate turns each reported delta into an integer step passed to rotate, and onRotateEnd
 * switches auto-rotate off again. The remainder field is the only state kept between the events of
 * one gesture.
 */
package com.cybetix.drawerlib.event;

import cn.forward.androids.utils.LogUtil;

import com.almeros.android.multitouch.RotateGestureDetector;
import com.cybetix.drawerlib.core.IBaseSelectableItem;
import com.cybetix.drawerlib.core.IDrawer;
import com.cybetix.drawerlib.item.BaseRotateItem;

/**
 * <p>
 * 旋转手势
 * </p>
 *
 */

public class BubbleRotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
    private IDrawer mDrawer;
    /**
     * Fraction lost by the int cast, added into the next step; reset to zero at each gesture
     * start.
     */
    private float mRotateRemainder;

    public BubbleRotateListener(IDrawer drawer) {
        mDrawer = drawer;
    }

    @Override
    public boolean onRotateBegin(RotateGestureDetector detector) {
        mRotateRemainder = 0;
        //当前背景图有操作item
        IBaseSelectableItem item = mDrawer.getSelectedItem();
        if (null != item && item instanceof BaseRotateItem) {
            float degrees = ((BaseRotateItem) item).getDegrees();
            // Auto-rotate turns on only when the angle is more than 10 degrees from a multiple of
            // 90: 95 gives offset 5 and leaves it off, 130 gives 40 and turns it on; % keeps the
            // sign, so -100 gives -10, whose absolute value is not over 10.
            float offset = degrees % 90;
            float offsetAbs = Math.abs(offset);
            if (offsetAbs > 10) {
                ((BaseRotateItem) item).setAutoRotate(true);
            }
        }
        return true;
    }

    @Override
    public boolean onRotate(RotateGestureDetector detector) {
        float diffRotation = detector.getRotationDegreesDelta();

        IBaseSelectableItem item = mDrawer.getSelectedItem();
        // Items that are not BaseRotateItem, or whose canRotate is false, are not rotated and the
        // method returns false.
        if (item instanceof BaseRotateItem && ((BaseRotateItem) item).canRotate()) {
            // A delta above 300 in size means the angle wrapped past 360, so it is folded back:
            // -350 becomes 10, 355 becomes -5.
            if (Math.abs(diffRotation) > 300) {
                //放缩角度跨越360度边线时，角度仍一直增大，反向处理达到无缝旋转
                if (diffRotation < 0) {
                    diffRotation = 360 + diffRotation;
                } else {
                    diffRotation = diffRotation - 360;
                }
            }
            // Below, the delta is negated, scaled by 1.2 and truncated to int, and the dropped fraction
            // is carried to the next event: 10 becomes -12, 0.5 adds up over later events.
            LogUtil.e("BubbleRotateListener", "diffRotation  " + diffRotation);
            float scaled = -diffRotation * 1.2f + mRotateRemainder;
            int step = (int) scaled;
            mRotateRemainder = scaled - step;
            ((BaseRotateItem) item).rotate(step);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRotateEnd(RotateGestureDetector detector) {
        super.onRotateEnd(detector);
        // Auto-rotate is cleared whether or not onRotateBegin set it.
        IBaseSelectableItem item = mDrawer.getSelectedItem();
        if (item != null && item instanceof BaseRotateItem) {
            //ends the auto rotating.
            ((BaseRotateItem) item).setAutoRotate(false);
        }
    }

}
