/*
 * Turns a touch on the drawing board into an action on one of the board's items. Both methods sort
 * the list from drawer.getAllItems() in place by priority, which happens only on API 24 and above.
 * They map the touch into board coordinates through the drawer's transform methods, then walk the
 * list from the end so the top-most item is handled first. getOperateItem2 simply forwards the
 * event to every item. getOperateItem hit-tests each selectable item's operation buttons and body,
 * carries out the matching action on the drawer or the item, and returns the item the caller
 * should treat as operated on. Each drag-size item has its dragging flag cleared before it is
 * tested.
 */
package com.cybetix.drawerlib.utils;

import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;

import com.cybetix.drawerlib.core.IBaseItem;
import com.cybetix.drawerlib.core.IBaseSelectableItem;
import com.cybetix.drawerlib.core.IDrawer;
import com.cybetix.drawerlib.core.op.ICopyOpItem;
import com.cybetix.drawerlib.core.op.IDeleteOpItem;
import com.cybetix.drawerlib.core.op.IDragSizeOpItem;
import com.cybetix.drawerlib.core.op.IFlipOpItem;
import com.cybetix.drawerlib.core.op.ILockOpItem;
import com.cybetix.drawerlib.core.op.IMoveDownOpItem;
import com.cybetix.drawerlib.core.op.IMoveUpOpItem;
import com.cybetix.drawerlib.item.BaseRotateItem;

import java.util.Comparator;
import java.util.List;

public class EventUtils {
    private static final String TAG = EventUtils.class.getSimpleName();

    /**
     * 把触摸事件分发给所有元素，总是返回 null
     */
    public static IBaseSelectableItem getOperateItem2(final IDrawer drawer, MotionEvent event) {
        List<IBaseItem> allItems = drawer.getAllItems();
        //List.sort 需要 api24
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Ascending priority leaves the highest-priority item at the end of the list; pairs in
            // which either item is not selectable compare equal, and below API 24 the drawer's
            // existing order is used unchanged.
            allItems.sort(new Comparator<IBaseItem>() {
                @Override
                public int compare(IBaseItem iBaseItem1, IBaseItem iBaseItem2) {
                    if (iBaseItem1 instanceof IBaseSelectableItem && iBaseItem2 instanceof IBaseSelectableItem) {
                        return ((IBaseSelectableItem) iBaseItem1).getPriority() - ((IBaseSelectableItem) iBaseItem2).getPriority();
                    }
                    return 0;
                }
            });
        }

        // The point is converted once, so every item tests against the same board-space
        // coordinates.
        float drawerX = drawer.transformToDrawerX(event.getX());
        float drawerY = drawer.transformToDrawerY(event.getY());
        // 从优先级最高（放在最上层的）往优先级最低（放在底层的）的顺序检查
        int itemSize = allItems.size();
        for (int i = itemSize - 1; i >= 0; i--) {
            IBaseSelectableItem selectableItem = (IBaseSelectableItem) allItems.get(i);
            if (selectableItem instanceof IDragSizeOpItem) {
                ((IDragSizeOpItem) selectableItem).setDraging(false);
            }
            // Each item gets both the raw event and the converted board point, whether or not the
            // touch falls on it.
            allItems.get(i).onTouch(event, drawerX, drawerY);
        }
        return null;
    }

    /**
     * 如果触摸在某个元素上，此操作是需要操作此元素
     *
     * @param drawer 画板
     * @param event  触摸事件
     * @return 需要操作的元素，没有则为 null
     */
    public static IBaseSelectableItem getOperateItem(final IDrawer drawer, MotionEvent event) {
        List<IBaseItem> allItems = drawer.getAllItems();
        //List.sort 需要 api24
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // With auto-lock on, a selected item compares greater than the other item, so it sorts
            // to the end and is tested first; otherwise plain ascending priority applies.
            allItems.sort(new Comparator<IBaseItem>() {
                @Override
                public int compare(IBaseItem iBaseItem1, IBaseItem iBaseItem2) {
                    if (iBaseItem1 instanceof IBaseSelectableItem && iBaseItem2 instanceof IBaseSelectableItem) {
                        //自动锁定时选中的item排在最上层
                        if (drawer.isAutoLock()) {
                            if (((IBaseSelectableItem) iBaseItem1).isSelected()) {
                                return 1;
                            } else if (((IBaseSelectableItem) iBaseItem2).isSelected()) {
                                return -1;
                            } else {
                                return ((IBaseSelectableItem) iBaseItem1).getPriority() - ((IBaseSelectableItem) iBaseItem2).getPriority();
                            }
                        } else {
                            return ((IBaseSelectableItem) iBaseItem1).getPriority() - ((IBaseSelectableItem) iBaseItem2).getPriority();
                        }
                    }
                    return 0;
                }
            });
        }

        float drawerX = drawer.transformToDrawerX(event.getX());
        float drawerY = drawer.transformToDrawerY(event.getY());
        // 从优先级最高（放在最上层的）往优先级最低（放在底层的）的顺序检查
        int itemSize = allItems.size();
        // Holds the top-most locked item that was passed over, so it can still be chosen after
        // every unlocked item has had its chance.
        IBaseSelectableItem lastSelectableItem = null;
        for (int i = itemSize - 1; i >= 0; i--) {
            IBaseItem baseItem = allItems.get(i);
            if (baseItem instanceof IBaseSelectableItem) {
                IBaseSelectableItem selectableItem = (IBaseSelectableItem) baseItem;
                // The flag is cleared on every selectable item, so only the item matched by this
                // event can end up dragging.
                if (selectableItem instanceof IDragSizeOpItem) {
                    ((IDragSizeOpItem) selectableItem).setDraging(false);
                }
                //上锁的item只能切换锁定状态，其余操作跳过
                if (selectableItem instanceof ILockOpItem) {
                    ILockOpItem lockOpItem = ((ILockOpItem) selectableItem);
                    // A locked item responds only to an ACTION_UP inside its lock button; any
                    // other touch skips it, so items below it can take the touch.
                    if (lockOpItem.isLocked()) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (lockOpItem.lockEnable() && lockOpItem.checkInLockBounds(drawerX, drawerY)) {
                                Log.e(TAG, "locked" + lockOpItem.isLocked());
                                // isLocked() is true at this point, so this toggle unlocks the
                                // item.
                                if (lockOpItem.isLocked()) {
                                    lockOpItem.unlock();
                                } else {
                                    lockOpItem.lock();
                                }
                                //不高亮，只进行切换是否锁定
                                selectableItem.setClickEnable(false);
                                lastSelectableItem = selectableItem;
                                return lastSelectableItem;
                            } else {
                                //记下最上层被锁定的item，循环结束后再检查是否点中
                                if (lastSelectableItem == null) {
                                    lastSelectableItem = selectableItem;
                                }
                                continue;
                            }
                        } else {
                            continue;
                        }
                    }
                }
                // On release, the buttons are tested in a fixed order (delete, move up, move down,
                // copy, flip, drag-size, lock, rotate) before the body, so where two button areas
                // overlap, the earlier one wins.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.e(TAG, "\u62ac\u8d77\u4e8b\u4ef6");
                    //点击了删除按钮，从画板中删除
                    if (selectableItem instanceof IDeleteOpItem && ((IDeleteOpItem) selectableItem).checkInDeleteBounds(drawerX, drawerY)) {
                        Log.e(TAG, "remove");
                        // The item has left the board, so null tells the caller that nothing is
                        // left to operate on.
                        drawer.removeItem(selectableItem);
                        selectableItem.setClickEnable(false);
                        return null;
                    } else if (selectableItem instanceof IMoveUpOpItem && ((IMoveUpOpItem) selectableItem).checkInMoveUpBounds(drawerX, drawerY)) {
                        Log.e(TAG, "top");
                        //管理器中放到最上
                        drawer.setItemUp(selectableItem);
                        selectableItem.onMoveDown();
                        selectableItem.setClickEnable(false);
                        return selectableItem;
                    } else if (selectableItem instanceof IMoveDownOpItem && ((IMoveDownOpItem) selectableItem).checkInMoveDownBounds(drawerX, drawerY)) {
                        Log.e(TAG, "bottom");
                        //管理器中放到最下
                        drawer.setItemDown(selectableItem);
                        selectableItem.onMoveDown();
                        selectableItem.setClickEnable(false);
                        return selectableItem;
                    } else if (selectableItem instanceof ICopyOpItem && ((ICopyOpItem) selectableItem).checkInCopyBounds(drawerX, drawerY)) {
                        Log.e(TAG, "copy");
                        //复制一份加入画板，返回复制出的item
                        IBaseSelectableItem copyItem = (IBaseSelectableItem) baseItem.copy();
                        drawer.addItem(copyItem);
                        selectableItem.setClickEnable(false);
                        return copyItem;
                    } else if (selectableItem instanceof IFlipOpItem && ((IFlipOpItem) selectableItem).checkInFlipBounds(drawerX, drawerY)) {
                        Log.e(TAG, "flip");
                        IFlipOpItem flipOpItem = (IFlipOpItem) selectableItem;
                        // Flip is a toggle: each release on the flip button inverts the current
                        // state.
                        flipOpItem.setFlip(!flipOpItem.getFlip());
                        selectableItem.setClickEnable(false);
                        return selectableItem;
                    } else if (selectableItem instanceof IDragSizeOpItem && ((IDragSizeOpItem) selectableItem).checkDragFromTouchPoint(drawerX, drawerY)) {
                        Log.e(TAG, "flip");
                        ((IDragSizeOpItem) selectableItem).setDraging(true);
                        selectableItem.setClickEnable(false);
                        return selectableItem;
                    } else if (selectableItem instanceof ILockOpItem && ((ILockOpItem) selectableItem).lockEnable() && ((ILockOpItem) selectableItem).checkInLockBounds(drawerX, drawerY)) {
                        ILockOpItem lockOpItem = (ILockOpItem) selectableItem;
                        Log.e(TAG, "locked" + lockOpItem.isLocked());
                        if (lockOpItem.isLocked()) {
                            lockOpItem.unlock();
                        } else {
                            lockOpItem.lock();
                        }
                        //不高亮，只进行切换是否锁定
                        selectableItem.setClickEnable(false);
                        return selectableItem;
                    } else if (selectableItem instanceof BaseRotateItem && ((BaseRotateItem) selectableItem).checkRotateFromTouchPoint(drawerX, drawerY)) {
                        Log.e(TAG, "rotate    canRotate" + ((BaseRotateItem) selectableItem).canRotate() + " canDragRotate:" + ((BaseRotateItem) selectableItem).canDragRotate());
                        ((BaseRotateItem) selectableItem).setDragRotate(false);
                        selectableItem.setClickEnable(false);
                        return selectableItem;
                    } else {
                        //进行点击范围确认
                        if (selectableItem.checkBoundsByPoint(drawerX, drawerY)) {
                            selectableItem.setClickEnable(true);
                            return selectableItem;
                        }
                    }
                } else {
                    // Any action other than ACTION_UP (a press, move or cancel) tests only the
                    // drag-size handle and, for an already selected item, the rotate handle; body
                    // hits are resolved only on release.
                    Log.e(TAG, "\u6309\u4e0b\u4e8b\u4ef6");
                    //点了缩放按钮，表示选中item为ACTION_MOVE做准备
                    if (selectableItem instanceof IDragSizeOpItem && ((IDragSizeOpItem) selectableItem).checkDragFromTouchPoint(drawerX, drawerY)) {
                        Log.e(TAG, "drag");
                        ((IDragSizeOpItem) selectableItem).setDraging(true);
                        selectableItem.setClickEnable(false);
                        return selectableItem;
                        //选中并且点击了旋转按钮
                    } else if (selectableItem.isSelected() && selectableItem instanceof BaseRotateItem && ((BaseRotateItem) selectableItem).checkRotateFromTouchPoint(drawerX, drawerY)) {
                        Log.e(TAG, "rotate    canRotate" + ((BaseRotateItem) selectableItem).canRotate() + " canDragRotate:" + ((BaseRotateItem) selectableItem).canDragRotate());
                        ((BaseRotateItem) selectableItem).setDragRotate(true);
                        selectableItem.setClickEnable(false);
                        return selectableItem;
                    }
                }
            }
        }
        // Reached only when no unlocked item claimed the touch; a release inside the top-most
        // locked item's body still selects it, with click enabled.
        if (lastSelectableItem != null && event.getAction() == MotionEvent.ACTION_UP && lastSelectableItem.checkBoundsByPoint(drawerX, drawerY)) {
            lastSelectableItem.setClickEnable(true);
            return lastSelectableItem;
        }
        return null;
    }
}
