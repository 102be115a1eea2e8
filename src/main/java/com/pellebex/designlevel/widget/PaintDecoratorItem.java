/*
 * Defines a brush-sticker item that, when selected while the drawer allows item editing, paints
 * its corner handles after the base drawing and stores each handle's rectangle in the inherited
 * bound fields. The hit tests read those same fields: the copy test uses mRightTopBound and the
 * rotate test uses mRightBottomBound, so onDrawAfter must have run for a selected item before a
 * touch can match either handle. Locking, moving up and moving down always report false. copy()
 * builds a new item from a copied bitmap, data passed through ObjectUtil.copyObjectBySerializable,
 * and the source's current transform and settings.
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
import com.pellebex.designlevel.utils.ObjectUtil;

import java.io.IOException;
import java.io.Serializable;

/**
 * Description:笔刷贴纸
 * 加入设计：不显示上方编辑框，不显示锁，不显示移动到上层
 */
public class PaintDecoratorItem extends DecoratorItem implements ICopyOpItem, Serializable {

    /**
     * Class rules: only the copy (top-right) and rotate (bottom-right) handles are drawn and
     * hit-tested. Lock, move-up, move-down and the top edit box are turned off.
     */
    public PaintDecoratorItem(IDrawer drawer, Bitmap bitmap) {
        super(drawer, bitmap);
    }

    public PaintDecoratorItem(IDrawer drawer, Bitmap bitmap, float size) {
        super(drawer, bitmap, size);
    }

    public PaintDecoratorItem(IDrawer drawer, Bitmap bitmap, float size, float tx, float ty) {
        super(drawer, bitmap, size, tx, ty);
    }

    @Override
    public boolean lockEnable() {
        return false;//不可锁
    }

    @Override
    public void onDrawAfter(Canvas canvas) {
        super.onDrawAfter(canvas);
        // Handles are drawn and the bound fields reassigned only while the item is selected and
        // editing is on; otherwise this method leaves those fields as they were.
        if (isSelected() && getDrawer().isItemEditEnable()) {
            Resources res = getDrawer().getResources();
            mLeftTopBound = drawLeftTop(canvas, res);
            mRightTopBound = drawRightTop(canvas, res);
            mTopCenterBound = drawTopCenter(canvas, res);
            mRightBottomBound = drawRightBottom(canvas, res);
        }
    }

    @Override
    protected RectF drawTopCenter(Canvas canvas, Resources res) {
        // Draws nothing and returns an empty rectangle, so mTopCenterBound holds no area after
        // each handle pass.
        return new RectF();
    }

    @Override
    protected RectF drawRightTop(Canvas canvas, Resources res) {
        // Draws the default copy icon at the top-right corner using the shared mTempRect; the
        // returned rectangle becomes mRightTopBound, which checkInCopyBounds tests.
        return DrawUtils.drawRightTop(DrawUtils.defaultCopyBitmap(res), canvas, mTempRect);
    }

    @Override
    protected RectF drawRightBottom(Canvas canvas, Resources res) {
        // Draws the default rotate icon at the bottom-right corner; the returned rectangle becomes
        // mRightBottomBound, which checkRotateFromTouchPoint tests.
        return DrawUtils.drawRightBottom(DrawUtils.defaultRotateBitmap(res), canvas, mTempRect);
    }

    @Override
    public boolean checkInMoveUpBounds(float x, float y) {
        return false;//不可移动到上层bt
    }

    @Override
    public boolean checkInMoveDownBounds(float x, float y) {
        // No move-down icon is drawn; the top-right bound is the copy button.
        return false;
    }

    @Override
    public boolean checkInCopyBounds(float x, float y) {
        return checkInBounds(mRightTopBound, x, y);
    }

    @Override
    public BitmapItem copy() {
        // Without a bitmap there is nothing to duplicate, so the method returns null.
        if (mBitmap != null) {
            // Bitmap.copy with isMutable true yields a separate mutable bitmap in the same config,
            // so pixel edits on the new item do not touch this one.
            Bitmap copy = mBitmap.copy(mBitmap.getConfig(), true);
            PaintDecoratorItem item = new PaintDecoratorItem(getDrawer(), copy, getSize());
            // A serialization failure is only printed, and the new item then keeps whatever data
            // its constructor left, so the null check below decides whether any data gets
            // relinked.
            try {
                item.setData(ObjectUtil.copyObjectBySerializable(getData()));
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }

            // The copied data is pointed back at the new item rather than at the source item.
            if (item.getData() != null) {
                item.getData().setItem(item);
            }
            item.setLocation(getLocation());
            item.setDegrees(getDegrees());
            item.setScale(getScale());
            item.setAutoCalcPivot(isAutoCalcPivot());
            item.setAdded(isAdded());
            item.setPivotX(getPivotX());
            item.setAlpha(255 - getAlpha());
            item.setPivotY(getPivotY());
            item.setColorEditEnable(isColorEditEnable());
            item.setFlip(getFlip());
            // The copy sits one layer above its source, e.g. a source on layer 3 gives a copy on
            // layer 3 + 1 = 4.
            item.setLayer(getLayer() + 1);
            item.setSize(getSize());
            item.setBorderColor(getBorderColor());
            // The same listener object is handed to the copy, so both items report events to it.
            item.setOnItemListener(getOnItemListener());
            return item;
        }
        return null;
    }

    @Override
    public boolean checkRotateFromTouchPoint(float x, float y) {
        return checkInBounds(mRightBottomBound, x, y);
    }
}
