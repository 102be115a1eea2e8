/*
 * Defines a panoramic sticker item that keeps the base decorator drawing and only changes which
 * handles exist: the top-center edit box is an empty rectangle, the right-center slot shows the
 * default move-up icon placed by the right-bottom helper, and the lock and copy checks always
 * report false. The move-down test reads mRightTopBound, which this class never assigns, so its
 * value comes from the base class. copy() still builds a new item from a copied bitmap, passing
 * getData() to it unchanged along with the source's transform, one layer higher.
 */
package com.pellebex.designlevel.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.cybetix.drawerlib.core.IDrawer;
import com.cybetix.drawerlib.core.op.ICopyOpItem;
import com.cybetix.drawerlib.item.BitmapItem;
import com.cybetix.drawerlib.utils.DrawUtils;
import com.pellebex.designcommon.drawer.DecoratorItem;

/**
 * Description:全景贴纸
 */
public class PanoramicDecoratorItem extends DecoratorItem implements ICopyOpItem {
    /**
     * Starts true and is changed only through setShowRightBottom.
     */
    boolean showRightBottom = true;

    public void setShowRightBottom(boolean showRightBottom) {
        this.showRightBottom = showRightBottom;
    }

    /**
     * Sets no drawer or bitmap; those come only through the other constructors or base-class
     * setters.
     */
    public PanoramicDecoratorItem() {

    }

    public PanoramicDecoratorItem(IDrawer drawer, Bitmap bitmap) {
        super(drawer, bitmap);
    }

    public PanoramicDecoratorItem(IDrawer drawer, Bitmap bitmap, float size) {
        super(drawer, bitmap, size);
    }

    public PanoramicDecoratorItem(IDrawer drawer, Bitmap bitmap, float size, float tx, float ty) {
        super(drawer, bitmap, size, tx, ty);
    }

    @Override
    public boolean isLocked() {
        return false;//不可锁
    }

    @Override
    public void onDrawAfter(Canvas canvas) {
        // Only delegates to the base drawing, so unlike the brush sticker no handle bounds are
        // assigned in this class.
        super.onDrawAfter(canvas);
    }

    @Override
    protected RectF drawTopCenter(Canvas canvas, Resources res) {
        return new RectF();
    }

    @Override
    protected RectF drawRightCenter(Canvas canvas, Resources res) {
        // Places the default move-up icon with DrawUtils.drawRightBottom and the shared mTempRect;
        // the returned rectangle is this slot's hit area.
        return DrawUtils.drawRightBottom(DrawUtils.defaultMoveUpBitmap(res), canvas, mTempRect);
    }

    @Override
    public boolean checkInMoveDownBounds(float x, float y) {
        // The move-down hit test uses the top-right bound, where the move-down icon is drawn.
        return checkInBounds(mRightTopBound, x, y);
    }

    @Override
    public boolean checkInCopyBounds(float x, float y) {
        return false;//不可复制
    }

    @Override
    public BitmapItem copy() {
        // Returns null when there is no bitmap to duplicate.
        if (mBitmap != null) {
            // The bitmap is copied as a mutable bitmap in the same config, so the two items do not
            // share pixels.
            Bitmap copy = mBitmap.copy(mBitmap.getConfig(), true);
            PanoramicDecoratorItem item = new PanoramicDecoratorItem(getDrawer(), copy, getSize());
            item.setLocation(getLocation());
            item.setData(getData());
            item.setDegrees(getDegrees());
            item.setScale(getScale());
            item.setAutoCalcPivot(isAutoCalcPivot());
            item.setAdded(isAdded());
            item.setPivotX(getPivotX());
            item.setPivotY(getPivotY());
            // The copy is layered directly above its source, e.g. layer 5 gives 5 + 1 = 6.
            item.setLayer(getLayer() + 1);
            item.setSize(getSize());
            item.setBorderColor(getBorderColor());
            return item;
        }
        return null;
    }
}
