/*
 * Routes pinch scaling to the selected item or, when nothing is selected and background editing is
 * enabled, to the drawer itself. The item's scale is multiplied by each event's factor, so factors
 * compound over a gesture; the drawer gets the raw per-event factor through setDrawerScale.
 */
package com.cybetix.drawerlib.event;

import android.util.Log;
import android.view.ScaleGestureDetector;

import com.cybetix.drawerlib.core.IBaseSelectableItem;
import com.cybetix.drawerlib.core.IDrawer;
import com.cybetix.drawerlib.core.op.ILockOpItem;
import com.cybetix.modlulelog.log.QLog;

public class BubbleScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    private static final String TAG = BubbleScaleListener.class.getSimpleName();

    private float mScale = 1.0f;
    private IDrawer mDrawer;

    public BubbleScaleListener(IDrawer drawer) {
        this.mDrawer = drawer;
    }


    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        Log.e(TAG, "onScaleBegin====   " + mScale);
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();

        IBaseSelectableItem item = mDrawer.getSelectedItem();
        QLog.e("   onScale====   " + item + "    " + scaleFactor + "    " + mDrawer.isBackgroundEditEnable());
        if (item != null) {
            // A locked item consumes the event by returning true while its scale stays as it is.
            if (item instanceof ILockOpItem && ((ILockOpItem) item).isLocked()) {
                return true;
            }
            // Example: scale 2.0 with factor 1.1 becomes 2.2, and the next event multiplies 2.2.
            item.setScale(item.getScale() * scaleFactor);
        } else if (mDrawer.isBackgroundEditEnable()) {
            mDrawer.setDrawerScale(scaleFactor);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        Log.e(TAG, "onScaleEnd====   " + mScale);
    }
}
