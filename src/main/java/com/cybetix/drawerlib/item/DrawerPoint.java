/*
 * Holds one bitmap placed at a point, together with its rotation, scale, x/y offsets, an enable
 * flag and an optional destination rectangle. The scaled-size getters and release both depend on
 * needRecycle: when it is set, the bitmap's own size is reported and release recycles the bitmap.
 * Otherwise the size is multiplied by scale and release leaves the bitmap alone.
 */
package com.cybetix.drawerlib.item;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

public class DrawerPoint {
    private float x;
    private float y;
    private Bitmap mBitmap;
    private float degree;
    /**
     * Stays 0 with the three-argument constructor until setScale is called, so getScaleWidth and
     * getScaleHeight then return 0 unless needRecycle is set.
     */
    private float scale;
    private float xOffset,yOffset;
    private boolean enable;

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public float getxOffset() {
        return xOffset;
    }

    public void setxOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getyOffset() {
        return yOffset;
    }

    public void setyOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public DrawerPoint(Bitmap bitmap, float x, float y) {
        this.mBitmap = bitmap;
        this.x = x;
        this.y = y;
    }

    public DrawerPoint(Bitmap bitmap, float x, float y, float scale) {
        this.mBitmap = bitmap;
        this.x = x;
        this.y = y;
        this.scale = scale;
    }

    private boolean needRecycle;
    public boolean isNeedRecycle() {
        return needRecycle;
    }
    public void setNeedRecycle(boolean needRecycle) {
        this.needRecycle = needRecycle;
    }
    private RectF mDst;
    public void setDst(RectF mDst) {
        this.mDst = mDst;
    }

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
    public int getScaleWidth(){
        if (mBitmap==null)return 0;
        // With needRecycle set, the pixel width is returned unscaled; otherwise the result is
        // width times scale truncated to int, so 100 * 0.75 gives 75 and 101 * 0.5 gives 50.
        return isNeedRecycle()?mBitmap .getWidth():(int)(mBitmap.getWidth()*scale);
    }
    public int getScaleHeight(){
        if (mBitmap==null)return 0;
        return isNeedRecycle()?mBitmap .getHeight():(int)(mBitmap.getHeight()*scale);
    }
    public void setBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return "DrawerPoint{" +
                "mBitmap=" + mBitmap +
                ", x=" + x +
                ", y=" + y +
                ", degree=" + degree +
                '}';
    }

    public Point getPoint() {
        // Coordinates are truncated toward zero, so 3.9 becomes 3 and -3.9 becomes -3.
        return new Point((int) x, (int) y);
    }

    public RectF getDst() {
        return mDst;
    }

    public void release() {
        // Only bitmaps marked through setNeedRecycle are recycled; the field is cleared
        // afterwards, so a second call does nothing.
        if (isNeedRecycle()){
            if (mBitmap!=null&&!mBitmap.isRecycled()){
                mBitmap.recycle();
                mBitmap=null;
            }
        }
    }

    public Rect getSrc() {
        return null;
    }
}
