/*
 * Adds rotation about the pivot to a selectable item. The angle in mDegrees is applied to the
 * canvas before drawing, and touches are rotated back by the same angle before a bounds test.
 * setDegrees keeps the angle in (-360, 360) and, with auto-rotate on, snaps it to a multiple of 90
 * when it is within 10 of one; rotate(int) adds to the current angle. setRotate is ignored between
 * lockState and unlockState. Static and instance helpers compute the angle of a line, rotate
 * single points about the pivot, and grow a rectangle to enclose its rotated corners.
 */
package com.cybetix.drawerlib.item;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import cn.forward.androids.utils.LogUtil;

import com.cybetix.drawerlib.core.IDrawer;
import com.cybetix.drawerlib.core.IRotateItem;
import com.cybetix.drawerlib.utils.MathUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BaseRotateItem<T> extends BaseSelectableItem<T> implements IRotateItem<T> {

    protected boolean mRotate = false;//控制图片状态是否能够旋转
    protected boolean mDragRotate = false;//是否能通过拖动改变旋转角度,双指旋转
    /**
     * Turns on the snapping to multiples of 90 in setDegrees.
     */
    private boolean mAutoRotate = false;
    /**
     * While true, only setRotate is blocked; the angle can still be changed through setDegrees and
     * rotate.
     */
    private boolean mLockState = false;
    private float mDegrees = 0;// 当前的旋转角度
    private float mDegreesOffset = 0;//自身的偏移角度

    protected BaseRotateItem() {
    }

    /**
     * @param drawer 当前最新的drawer实例
     * @param size   当前缩放百分比大小
     * @param pivotX 中心点X坐标
     * @param pivotY 中心点Y坐标
     */
    public BaseRotateItem(IDrawer drawer, float size, float pivotX, float pivotY) {
        super(drawer, size, pivotX, pivotY);
    }

    /**
     * 设置成自动校正放的角度，default value：false.
     *
     * @param mAutoRotate true时进行自动校正.
     */
    public void setAutoRotate(boolean mAutoRotate) {
        this.mAutoRotate = mAutoRotate;
    }


    /**
     * 是否自动校正放置的角度
     *
     * @return default value：false.
     */
    public boolean isAutoRotate() {
        return mAutoRotate;
    }

    @Override
    protected void initialized() {
        // Runs base initialization first so that size and pivot are current, then rebuilds the
        // item rect and stores the angle from the origin to its bottom-right corner as
        // mDegreesOffset.
        super.initialized();
        resetBounds(getItemRect());
        mDegreesOffset = MathUtil.computeAngle(0, 0, getItemRect().right, getItemRect().bottom);
    }

    @Override
    protected void onDrawBefore(Canvas canvas) {
        // Applied inside drawItem's scale save, so this rotation is undone together with the scale
        // before onDrawAfter runs.
        canvas.rotate(getDegrees(), getPivotX(), getPivotY());
    }

    @Override
    protected void onDrawAfter(Canvas canvas) {
        // The canvas no longer carries the rotation at this point, so it is applied again for
        // whatever onDrawAfter draws, and it lasts until drawItem's outer restore.
        canvas.rotate(getDegrees(), getPivotX(), getPivotY());
        super.onDrawAfter(canvas);
    }

    public boolean canDragRotate() {
        return mDragRotate;
    }

    public void setDragRotate(boolean dragRotate) {
        mDragRotate = dragRotate;
    }

    public boolean canRotate() {
        return mRotate;
    }

    public boolean isRotate() {
        return mRotate;
    }

    public void setRotate(boolean rotate) {
        if (mLockState) return;
        mRotate = rotate;
    }

    public float getDegreesOffset() {
        return mDegreesOffset;
    }

    /**
     * 获取两点连线相对于X轴的角度
     *
     * @return 角度值,0~360
     */
    public static float computeAngle(float startX, float startY, float endX, float endY) {
        float offsetX = endX - startX;
        float offsetY = endY - startY;
        // Converts atan's -90..90 result to degrees and then corrects for the quadrant, with y
        // pointing down. For example, (0,0)->(1,1) gives 45, (0,0)->(-1,1) gives -45+180=135, and
        // (0,0)->(1,-1) gives -45+360=315. Equal start and end points produce NaN from the
        // division, but the first branch sets the result to 0.
        float angle = (float) ((float) Math.atan(offsetY / offsetX) / (2 * Math.PI) * 360);
        if (offsetX >= 0 && offsetY == 0) {
            angle = 0;
        } else if (offsetX < 0 && offsetY == 0) {
            angle = 180;
        } else if (offsetX == 0 && offsetY > 0) {
            angle = 90;
        } else if (offsetX == 0 && offsetY < 0) {
            angle = 270;
        } else if (offsetX > 0 && offsetY > 0) {
            //第四象限
        } else if ((offsetX < 0 && offsetY > 0) || (offsetX < 0 && offsetY < 0)) {
            //第3,2项现象
            angle += 180;
        } else if (offsetX > 0 && offsetY < 0) {
            //第1象限
            angle += 360;
        }
        LogUtil.i("hzw", "[" + startX + "," + startY + "]:[" + endX + "," + endY + "] = " + (angle));
        return angle;
    }

    /**
     * Replaces the selectable version for rotated items. The touch is made local by subtracting
     * the location, then rotated by the negative angle about the pivot, so it can be tested
     * against unrotated bounds. For example, with angle 90 and pivot (0,0), local touch (0,10)
     * maps back to about (10,0).
     */
    protected boolean checkInBounds(RectF bounds, float x, float y) {
        if (bounds == null) {
            return false;
        }
        mTempRect.set(bounds);
        x -= getLocation().x;
        y -= getLocation().y;
        PointF pointF = rotatePoint(-getDegrees(), x, y); // 修复点击点的坐标到原图
        return mTempRect.contains(pointF.x, pointF.y); // bounds.left e (pivotX,pivotY),bounds.right e (pivotX,pivotY)
    }

    /**
     * Replaces bounds with the axis-aligned box around its four rotated corners. For example, with
     * the pivot at the location, (0,0,10,20) rotated by 90 becomes (-20,0,0,10).
     */
    protected void rotateRect(RectF bounds, float degrees) {
        float left = bounds.left;
        float right = bounds.right;
        float top = bounds.top;
        float bottom = bounds.bottom;
        PointF lt = rotatePoint(degrees, new PointF(left, top));
        PointF rt = rotatePoint(degrees, new PointF(right, top));
        PointF lb = rotatePoint(degrees, new PointF(left, bottom));
        PointF rb = rotatePoint(degrees, new PointF(right, bottom));
        bounds.set(Math.min(Math.min(lt.x, rt.x), Math.min(lb.x, rb.x)),
                Math.min(Math.min(lt.y, rt.y), Math.min(lb.y, rb.y)),
                Math.max(Math.max(lt.x, rt.x), Math.max(lb.x, rb.x)),
                Math.max(Math.max(lt.y, rt.y), Math.max(lb.y, rb.y)));
    }

    // 坐标系需要转换为原坐标系 为了快速计算
    private PointF rotatePoint(float degrees, PointF point) {
        // Uses the pivot minus the location as the centre, so the point is expected relative to
        // the location.
        float[] pivot = new float[2];
        pivot[0] = getPivotX() - getLocation().x;
        pivot[1] = getPivotY() - getLocation().y;
        PointF tempPointF = new PointF();
        double rotate = Math.toRadians(degrees);
        tempPointF.x = (float) ((point.x - pivot[0]) * Math.cos(rotate) - (point.y - pivot[1]) * Math.sin(rotate) + pivot[0]);
        tempPointF.y = (float) ((point.x - pivot[0]) * Math.sin(rotate) + (point.y - pivot[1]) * Math.cos(rotate) + pivot[1]);
        return tempPointF;
    }

    /**
     * @return 将触摸点绕中心点旋转degrees角度后的坐标
     */
    protected PointF rotatePoint(float degrees, float touchX, float touchY) {
        PointF pointF = new PointF();
        // Multiples of 360, including 0 and negative multiples, return a copy of the touch
        // unchanged without trigonometry.
        if (degrees % 360 == 0) {
            pointF.x = touchX;
            pointF.y = touchY;
            return pointF;
        }
        float pivotX = getPivotX();
        float pivotY = getPivotY();
        double rotate = Math.toRadians(degrees);
        if (degrees == 0) {
            pointF.x = touchX;
            pointF.y = touchY;
        } else {
            // Standard 2D rotation about the pivot, in the same coordinates as getPivotX and
            // getPivotY.
            pointF.x = (float) ((touchX - pivotX) * Math.cos(rotate) - (touchY - pivotY) * Math.sin(rotate) + pivotX);
            pointF.y = (float) ((touchX - pivotX) * Math.sin(rotate) + (touchY - pivotY) * Math.cos(rotate) + pivotY);
        }
        // mTempRect is read only for this log entry and does not affect the returned point.
        boolean contains = mTempRect.contains(pointF.x, pointF.y);
        Log.e("TAG", pivotX + "       " + pivotY + "    " + getDegrees() + "     " + contains + "   checkInBounds     " + pointF.toString() + "      " + mTempRect.toString()); // bounds.left e (pivotX,pivotY),bounds.right e (pivotX,pivotY)
        return pointF;
    }

    /**
     * Only writes a log entry with the point, its offset from the location and the pivot; the
     * angle is not changed.
     */
    public void rotate(float x, float y) {
        Log.e("TAG", "旋转x,y:   \n" +
                "x: " + x + "\n" +
                "y: " + y + "\n" +
                "newX: " + (x - getLocation().x) + "\n" +
                "newY: " + (y - getLocation().y) + "\n" +
                "pivotX: " + getPivotX() + "\n" +
                "pivotY: " + getPivotY());
    }

    /**
     * 在当前角度上旋转指定的角度
     *
     * @param degrees 增加的角度
     */
    @Override
    public void rotate(int degrees) {
        Log.e("TAG", getDegrees() + "   选择img    " + degrees);
        // The sum goes through setDegrees, so snapping and the modulo 360 apply; for example, 350
        // plus 20 stores 10.
        setDegrees(getDegrees() + degrees);
    }

    /**
     * 开启自动校正时,如果与90度倍数的差值小于10,则会自动校正
     *
     * @param degrees 旋转角度
     */
    @Override
    public void setDegrees(float degrees) {
        if (isAutoRotate()) {

            // Examples with auto-rotate on: 95 has remainder 5 and 95/90 rounds to 1, so 90 is
            // stored; 85 is within 10 of 90 and also rounds to 1, giving 90; 45 is kept as it is;
            // -95 has remainder -5 and rounds to -1, giving -90.
            float mod = degrees % 90;
            LogUtil.e("TAG", degrees + "      setDegrees  " + mod);
            BigDecimal decimal = new BigDecimal(degrees / 90);
            decimal = decimal.setScale(0, RoundingMode.HALF_EVEN);
            if (Math.abs(Math.abs(mod)) < 10 || Math.abs(Math.abs(degrees)) < 10) {
                mDegrees = decimal.intValue() * 90;
                LogUtil.e("TAG", decimal.intValue() + "    " + degrees + "   自动校正      " + mDegrees);
            } else if (Math.abs(Math.abs(mod) - 90) < 10 || Math.abs(Math.abs(degrees) - 90) < 10) {
                mDegrees = decimal.intValue() * 90;
                LogUtil.e("TAG", decimal.intValue() + "    " + degrees + "   自动校正      " + mDegrees);
            } else {
                mDegrees = degrees;
            }
        } else {
            mDegrees = degrees;
        }
        // The remainder keeps the sign of the angle, so -400 becomes -40 and 400 becomes 40.
        mDegrees = mDegrees % 360;
        refresh();
    }

    @Override
    public float getDegrees() {
        return mDegrees;
    }

    @Override
    public void lockState() {
        mLockState = true;
    }

    @Override
    public void unlockState() {
        mLockState = false;
    }

    @Override
    public boolean checkRotateFromTouchPoint(float touchX, float touchY) {
        return false;
    }
}
