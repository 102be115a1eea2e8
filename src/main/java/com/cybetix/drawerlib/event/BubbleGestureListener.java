/*
 * Turns presses, taps, long presses, double taps and context clicks on the drawer into selection
 * changes on its items. onDown and onSingleTapUp ask EventUtils for the item tied to the event
 * and, when item editing is on, make it the selected item. setSelectedItem keeps the drawer's
 * selected item and each item's selected flag in step, and moves items between background and
 * foreground refresh. A tap that finds no item clears the selection and calls the drawer's
 * onTouchEmpty; long press, double tap and context click also clear it. All shared state lives in
 * the IDrawer given to the constructor.
 */
package com.cybetix.drawerlib.event;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.cybetix.drawerlib.core.IBaseSelectableItem;
import com.cybetix.drawerlib.core.IDrawer;
import com.cybetix.drawerlib.utils.EventUtils;

public class BubbleGestureListener extends GestureDetector.SimpleOnGestureListener {
    private static final String TAG = BubbleGestureListener.class.getSimpleName();

    private IDrawer mDrawer;

    public BubbleGestureListener(IDrawer drawer) {
        mDrawer = drawer;
    }

    private void cancelItem() {
        setSelectedItem(null);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Log.e(TAG, "onSingleTapUp");
        IBaseSelectableItem operateItem = EventUtils.getOperateItem(mDrawer, e);
        if (operateItem != null) {
            if (mDrawer.isItemEditEnable()) {
                // onClick runs here only when the drawer reports an operate item, the item is
                // selected and clickEnable allows it; onDown may already have selected the item
                // earlier in the same gesture.
                if (mDrawer.getOperateItem() != null && operateItem.isSelected()) {
                    if (operateItem.clickEnable()) {
                        operateItem.onClick();
                    }
                }
                setSelectedItem(operateItem);
            } else {
                operateItem.onClick();
            }
            // Click permission is switched back on after every tap that finds an item, whichever
            // branch ran.
            operateItem.setClickEnable(true);
        } else {
            setSelectedItem(null);
            mDrawer.onTouchEmpty();
        }
        return true;
    }

    /**
     * The drawer gets the new item before the old one is deselected and sent to background
     * refresh; the new item is then flagged and refreshToForeground is called even when it is
     * null.
     */
    public void setSelectedItem(IBaseSelectableItem newSelectItem) {
        IBaseSelectableItem oldSelectItem = mDrawer.getSelectedItem();
        mDrawer.setSelectedItem(newSelectItem);
        if (oldSelectItem != null) {
            oldSelectItem.setSelected(false);
            mDrawer.refreshToBackground(oldSelectItem);
        }
        if (newSelectItem != null) {
            newSelectItem.setSelected(true);
        }
        mDrawer.refreshToForeground(newSelectItem);
    }


    @Override
    public boolean onContextClick(MotionEvent e) {
        Log.e(TAG, "onContextClick");
        cancelItem();
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {

        Log.e(TAG, "onDown    " + e.getPointerCount());
        // Selecting on press means the scale and rotate listeners, which read getSelectedItem, act
        // on this item.
        IBaseSelectableItem operateItem = EventUtils.getOperateItem(mDrawer, e);
        if (operateItem != null && mDrawer.isItemEditEnable()) {
            setSelectedItem(operateItem);
        }
        return true;
    }

    /**
     * Swaps the drawer's touch item and sends the old one to background refresh; a null argument
     * falls back to the selected item, and whichever item ends up as touch item is refreshed to
     * foreground.
     */
    private void setTouchItem(IBaseSelectableItem touchItem) {
        IBaseSelectableItem oldItem = mDrawer.getTouchItem();
        mDrawer.setTouchItem(touchItem);
        if (oldItem != null) {
            mDrawer.refreshToBackground(oldItem);
        }
        if (touchItem == null && mDrawer.getSelectedItem() != null) {
            mDrawer.setTouchItem(mDrawer.getSelectedItem());
        }
        if (mDrawer.getTouchItem() != null) {
            mDrawer.refreshToForeground(mDrawer.getTouchItem());
        }
    }


    @Override
    public void onLongPress(MotionEvent e) {
        Log.e(TAG, "onLongPress");
        // Long press, like double tap and context click, drops the current selection.
        cancelItem();
        super.onLongPress(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Log.e(TAG, "onFling");
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        Log.e(TAG, "onDoubleTap");
        cancelItem();
        return super.onDoubleTap(e);
    }


}
