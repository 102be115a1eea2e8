/*
 * A bitmap decoration on the drawer canvas. While it is selected and editable, it draws delete,
 * move-up and move-down icons around itself and answers touch hit tests from where those icons
 * were last drawn. onDrawAfter stores the rect each icon was drawn into. checkInDeleteBounds,
 * checkInMoveUpBounds and checkInMoveDownBounds test a point against those stored rects, so a hit
 * can only land where an icon appeared on the last selected draw. Lock state is a plain flag
 * toggled by lock and unlock.
 */
package com.pellebex.designcommon.drawer;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Log;

import com.cybetix.drawerlib.core.IDrawer;
import com.cybetix.drawerlib.core.op.IDeleteOpItem;
import com.cybetix.drawerlib.core.op.ILockOpItem;
import com.cybetix.drawerlib.core.op.IMoveDownOpItem;
import com.cybetix.drawerlib.core.op.IMoveUpOpItem;
import com.cybetix.drawerlib.item.BitmapItem;
import com.cybetix.drawerlib.utils.DrawUtils;
import com.pellebex.designcommon.model.dto.DecorationDto;

public class DecoratorItem extends BitmapItem<DecorationDto>
        implements IMoveUpOpItem, IMoveDownOpItem, IDeleteOpItem, ILockOpItem {

    /**
     * Lock flag read by isLocked, which drawRightCenter uses to choose between the locked and
     * unlocked icons; it starts false.
     */
    private boolean mLock;

    // region :    public methods    ---------------------------------------------------------------
    public RectF getLeftTopBound() {
        // These getters expose the rects from the most recent icon draw; the rects keep their
        // previous values on draws where the item is not selected or editing is off.
        return mLeftTopBound;
    }

    public RectF getRightTopBound() {
        return mRightTopBound;
    }

    public RectF getTopCenterBound() {
        return mTopCenterBound;
    }

    public RectF getRightBottomBound() {
        return mRightBottomBound;
    }
    // endregion :    public methods    -----------------------------------------------------------

    // region :    构造函数    -----------------------------------------------------------------------
    public DecoratorItem() {

    }

    public DecoratorItem(IDrawer drawer, Bitmap bitmap) {
        super(drawer, bitmap);
    }

    public DecoratorItem(IDrawer drawer, Bitmap bitmap, float size) {
        super(drawer, bitmap, size);
    }

    public DecoratorItem(IDrawer drawer, Bitmap bitmap, float size, float prePivotX, float prePivotY) {
        super(drawer, bitmap, size, prePivotX, prePivotY);
    }
    // endregion :    构造函数    --------------------------------------------------------------------

    @Override
    public BitmapItem copy() {
        // Rebuilds the item from the same bitmap and size, then replays location, data, rotation,
        // scale, pivot, layer, added state and border color; the lock flag is not carried over, so
        // the copy starts unlocked.
        DecoratorItem item = new DecoratorItem(getDrawer(), mBitmap, getSize());
        item.setLocation(getLocation());
        item.setData(getData());
        item.setDegrees(getDegrees());
        item.setScale(getScale());
        item.setAutoCalcPivot(isAutoCalcPivot());
        item.setAdded(isAdded());
        item.setPivotX(getPivotX());
        item.setPivotY(getPivotY());
        item.setLayer(getLayer());
        item.setSize(getSize());
        item.setBorderColor(getBorderColor());
        return item;
    }

    // region :    Draw Logic    ----------------------------------------------------------------
    @Override
    public void onDrawAfter(Canvas canvas) {
        // resetBoundsScale runs on mTempRect before the base draw, and every icon helper below
        // anchors its icon to mTempRect.
        resetBoundsScale(mTempRect);
        super.onDrawAfter(canvas);

        // Icons, and therefore their stored hit rects, are refreshed only for a selected item
        // while the drawer allows editing.
        if (!isSelected() || !getDrawer().isItemEditEnable()) {
            return;
        }
        Resources resources = getDrawer().getResources();

        // Each helper returns the rect its icon was drawn into; storing that rect is what lets the
        // check methods below hit-test the icon.
        mLeftTopBound = drawLeftTop(canvas, resources);
        mRightBottomBound = drawRightBottom(canvas, resources);
        mRightTopBound = drawRightTop(canvas, resources);
    }

    // Delete
    protected RectF drawLeftTop(Canvas canvas, Resources resources) {
        Bitmap leftTopBmp = DrawUtils.defaultDeleteBitmap(resources);
        // The delete icon sits at the left-top corner of mTempRect, and checkInDeleteBounds tests
        // the rect returned here.
        return DrawUtils.drawLeftTop(leftTopBmp, canvas, mTempRect);
    }

    // MoveUp icon
    protected RectF drawRightBottom(Canvas canvas, Resources resources) {
        Bitmap rightBottomBmp = DrawUtils.defaultMoveUpBitmap(resources);
        return DrawUtils.drawRightBottom(rightBottomBmp, canvas, mTempRect);
    }

    // MoveDown icon
    protected RectF drawRightTop(Canvas canvas, Resources resources) {
        Bitmap rightTopBmp = DrawUtils.defaultMoveDownBitmap(resources);
        return DrawUtils.drawRightTop(rightTopBmp, canvas, mTempRect);
    }

    // MoveUp icon
    protected RectF drawTopCenter(Canvas canvas, Resources resources) {
        Bitmap topCenterBitmap = DrawUtils.defaultMoveUpBitmap(resources);
        return DrawUtils.drawTopCenter(topCenterBitmap, canvas, mTempRect);
    }

    protected RectF drawRightCenter(Canvas canvas, Bitmap bmp) {
        // Works on a copy so that mTempRect, which the other icon helpers share, is not moved; the
        // copy is shifted 120 px right, e.g. a rect spanning 50..200 becomes 170..320 before the
        // icon is placed at its right center.
        RectF tempRect = new RectF(mTempRect);
        tempRect.offset(120f, 0f);
        return DrawUtils.drawRightCenter(bmp, canvas, tempRect);
    }

    // Lock
    protected RectF drawRightCenter(Canvas canvas, Resources resources) {
        // Picks the icon by the current lock flag, so after lock or unlock the next call draws the
        // matching icon.
        if (isLocked()) {
            return drawRightCenter(canvas, DrawUtils.defaultLockedBitmap(resources));
        } else {
            return drawRightCenter(canvas, DrawUtils.defaultUnlockBitmap(resources));
        }
    }
    // endregion :    Draw Logic    ---------------------------------------------------------------

    // region :    Control msg    -------------------------------------------------------------------

    @Override
    public boolean checkInLeftTopBounds(float x, float y) {
        // The generic corner tests always report no hit; the delete, move-up and move-down checks
        // below cover the drawn icons instead.
        return false;
    }

    @Override
    public boolean checkInTopCenterBounds(float x, float y) {
        return false;
    }

    @Override
    public boolean checkInRightTopBounds(float x, float y) {
        return false;
    }

    @Override
    public boolean checkInRightBottomBounds(float x, float y) {
        return false;
    }

    @Override
    public boolean checkInLeftBottomBounds(float x, float y) {
        return false;
    }


    /**
     * 删除误操作
     *
     * @param x x
     * @param y y
     * @return 是否处于删除范围
     */
    @Override
    public boolean checkInDeleteBounds(float x, float y) {
        // Tests against the rect recorded by drawLeftTop, where the delete icon is drawn.
        return checkInBounds(mLeftTopBound, x, y);
    }

    /**
     * 检查是否位于旋转区域。
     *
     * @param x x
     * @param y y
     * @return boolean
     */
    @Override
    public boolean checkRotateFromTouchPoint(float x, float y) {
        // Rotation by touch is disabled for this item: no point starts a rotation.
        return false;
    }

    /**
     * RightTop, where the move-down icon is drawn
     *
     * @param x x
     * @param y y
     * @return 是否处于 right top bounds 内
     */
    @Override
    public boolean checkInMoveDownBounds(float x, float y) {
        return checkInBounds(mRightTopBound, x, y);
    }

    /**
     * RightBottom, where the move-up icon is drawn
     *
     * @param x x
     * @param y y
     * @return 是否处于 right bottom bounds 内
     */
    @Override
    public boolean checkInMoveUpBounds(float x, float y) {
        return checkInBounds(mRightBottomBound, x, y);
    }

    @Override
    public void onRemove() {
        // Logs an error-level message on removal before the base class runs its own removal.
        Log.e(TAG, "\u88ab\u79fb\u9664\u4e86\uff0c\u5624\u5624\u5624");
        super.onRemove();
    }

    @Override
    public boolean isLocked() {
        return mLock;
    }

    @Override
    public void lock() {
        mLock = true;
    }

    @Override
    public void unlock() {
        mLock = false;
    }

    @Override
    public boolean lockEnable() {
        // Always reports the lock operation as available.
        return true;
    }

    @Override
    public boolean checkInLockBounds(float x, float y) {
        // Lock toggling is hit-tested against mRightCenterBound, the right-center region used by
        // the lock icon helpers.
        return checkInBounds(mRightCenterBound, x, y);
    }
    // endregion :    Control msg    ----------------------------------------------------------------

}
