/*
 * Draws a bitmap as a rotatable, selectable item whose width is the item size and whose height
 * follows the bitmap's aspect ratio. setBitmap and setFlip recompute the item rectangle through
 * resetBounds and then call refresh. onDraw mirrors the bitmap through mMatrix when flipped,
 * applies mAlpha through mPaint, and passes the bitmap through DrawerUtils.changeColor. While the
 * item is selected and editing is enabled, onDrawAfter draws a flip handle at the bottom-left and
 * records its bounds, which checkInFlipBounds later hit-tests. The other corner checks always
 * return false, and onRemove recycles the bitmaps so later draws skip them.
 */
package com.cybetix.drawerlib.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.cybetix.drawerlib.core.IDrawer;
import com.cybetix.drawerlib.core.op.IFlipOpItem;
import com.cybetix.drawerlib.utils.DrawUtils;
import com.cybetix.drawerlib.utils.DrawerUtils;

/**
 * BitmapItem<T>泛型类，在新增item至DrawerView内部时，在需要存储数据至DrawerView时，存储在BitmapItem内部
 * 设置、获取所存储数据的方法：apis：
 * 1.setData(T): void
 * 2.getData(): T
 * 有需要的时候再获取与设置，以保持DrawerView内部item绘制的高效
 */
public class BitmapItem<T> extends BaseRotateItem<T>  implements IFlipOpItem {
    protected Bitmap mBitmap;
    private Paint mPaint;
    /**
     * Paint alpha in 0..255, applied to mPaint on every draw; 255 is fully opaque.
     */
    private int mAlpha=255;
    private String color;
    private boolean colorEditEnable;

    public BitmapItem() {
    }

    public void setColorEditEnable(boolean enable) {
        this.colorEditEnable = enable;
    }
    public boolean isColorEditEnable() {
        return colorEditEnable;
    }
    public void setColor(String color) {
        this.color = color;
        refresh();
    }
    public void setAlpha(int alpha) {
        // Stores the complement of the argument: 0 gives 255 (opaque) and 55 gives 200, so
        // getAlpha returns the complement, not the value passed in.
        mAlpha =255- alpha;
        refresh();
    }

    public int getAlpha() {
        return mAlpha;
    }

    public void setBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
        // Bounds are recomputed before refresh so that the redraw uses the new bitmap's aspect
        // ratio.
        resetBounds(getItemRect());
        refresh();
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public RectF getLeftBottomBound() {
        return mLeftBottomBound;
    }

    public BitmapItem(IDrawer drawer, Bitmap bitmap) {
        // Uses the bitmap's pixel width as the item size, so a 600x400 bitmap gets a 600-unit wide
        // item; a null bitmap throws NullPointerException here.
        this(drawer,bitmap,bitmap.getWidth());
    }

    public BitmapItem(IDrawer drawer, Bitmap bitmap, float size){
        this(drawer,bitmap,size,0,0);
    }

    public BitmapItem(IDrawer drawer, Bitmap bitmap, float size, float x, float y){
        super(drawer,size,x,y);
        this.mBitmap=bitmap;
        initialized();
        mPaint = new Paint();
        mPaint.setAlpha(mAlpha);
    }

    @Override
    public BitmapItem copy() {
        Bitmap bitmap = mBitmap;
        if (bitmap != null) {
            // Makes a separate mutable pixel copy, so each item can recycle its own bitmap;
            // getData() is passed by reference, so both items share the same data object.
            bitmap = bitmap.copy(mBitmap.getConfig(), true);
            BitmapItem item = new BitmapItem(getDrawer(), bitmap, getSize());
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
            item.mFlip = mFlip;
            item.mAlpha = mAlpha;
            item.color = color;
            item.colorEditEnable = colorEditEnable;
            return item;
        }
        // With no bitmap nothing is copied and null is returned, so callers must check the result.
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mMatrix.reset();
        // Mirrors horizontally inside the item rectangle: scale -1 maps x to -x, then translating
        // by the width maps 0 to width, so in a 300-wide item x=50 is drawn at 250.
        if (getFlip() && mFlipBitmap == null) {
            mMatrix.setScale(-1, 1);
            mMatrix.postTranslate(getItemRect().width(), 0);
        }
        mPaint.setAlpha(mAlpha);
        if(null!=mBitmap&&!mBitmap.isRecycled())
        canvas.drawBitmap(DrawerUtils.changeColor(mBitmap,isColorEditEnable()?color:null), mMatrix, mPaint);

        super.onDraw(canvas);
    }

    @Override
    public void onDrawAfter(Canvas canvas) {
        super.onDrawAfter(canvas);
        if (isSelected() && getDrawer().isItemEditEnable()) {
            // Stores the drawn handle bounds in mLeftBottomBound, which checkInFlipBounds uses for
            // hit tests.
            mLeftBottomBound = DrawUtils.drawLeftBottom(DrawUtils.defaultFlipBitmap(getDrawer().getResources()), canvas, mTempRect);
        }
    }
    @Override
    public void resetBounds(RectF itemRect) {
        if (mBitmap == null) {
            return;
        }
        // Width is the size and height keeps the bitmap's aspect ratio: size 300 with a 600x400
        // bitmap gives a 300x200 rectangle. With no bitmap the rectangle is left unchanged.
        itemRect.set(0, 0, getSize(), getSize() * mBitmap.getHeight() / mBitmap.getWidth());
    }

    /**
     * 设置是否水平翻转
     *
     * @param mFlip 翻转状态
     */
    @Override
    public void setFlip(boolean mFlip) {
        this.mFlip = mFlip;
        resetBounds(getItemRect());
        refresh();
    }

    @Override
    public boolean checkInTopCenterBounds(float x, float y) {
        // Corner handles other than the flip handle are never hit on this item.
        return false;
    }

    @Override
    public boolean checkInLeftTopBounds(float x, float y) {
        return false;
    }

    @Override
    public boolean checkInLeftBottomBounds(float x, float y) {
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
    public void onRemove() {
        super.onRemove();
        if (mBitmap != null && !mBitmap.isRecycled()) {
            // The field is cleared after recycling, so onDraw's null check skips drawing.
            mBitmap.recycle();
            mBitmap = null;
        }
        if (mFlipBitmap != null && !mFlipBitmap.isRecycled()) {
            mFlipBitmap.recycle();
            mFlipBitmap = null;
        }
    }
    boolean mFlip = false;
    @Override
    public boolean getFlip() {
        return mFlip;
    }

    @Override
    public boolean checkInFlipBounds(float x, float y) {
        // mLeftBottomBound is refreshed only by onDrawAfter while the item is selected and editing
        // is enabled.
        return checkInBounds(mLeftBottomBound, x, y);
    }

    private Bitmap mFlipBitmap;
    /**
     * Reused on every draw; onDraw resets it first so that an earlier flip transform does not
     * carry over.
     */
    Matrix mMatrix = new Matrix();
}
