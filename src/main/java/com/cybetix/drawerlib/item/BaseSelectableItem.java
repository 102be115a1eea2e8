/*
 * Adds selection to BaseItem: a selected flag that draws a padded border around the item rect
 * while the drawer allows editing, a border colour, a priority value, and a point hit test.
 * checkBoundsByPoint scales a copy of the item rect about the pivot and hands it to checkInBounds,
 * which BaseRotateItem overrides to account for rotation. mTempRect is a shared scratch rectangle
 * written by both the hit test and the border drawing.
 */
package com.cybetix.drawerlib.item;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.cybetix.drawerlib.core.IBaseSelectableItem;
import com.cybetix.drawerlib.core.IDrawer;
import com.cybetix.drawerlib.utils.DrawerUtils;

public abstract class BaseSelectableItem<T> extends BaseItem<T> implements IBaseSelectableItem<T> {

    /**
     * Redeclaring onDrawAfter and onScroll without bodies makes them abstract again, so an
     * implementor must supply them along with onClicked and onSelected. The move and remove
     * callbacks keep their empty defaults.
     */
    public interface OnItemListener<T> extends BaseItem.OnItemListener<T> {
        void onClicked(BaseItem<T> baseItem, T data);

        void onDrawAfter(BaseItem<T> baseItem);

        void onScroll(BaseItem<T> baseItem, float dx, float dy);

        void onSelected(BaseItem<T> baseItem, boolean selected);
    }

    /**
     * Overwritten by checkInBounds and drawBorder, so its contents hold only until the next such
     * call.
     */
    protected RectF mTempRect; // 临时变量,不要乱用
    private Paint mBorderPaint; //边框笔
    private boolean mSelected; // 当前是否处于被选中状态
    private int mBorderColor = Color.RED; //边框颜色
    /**
     * Only stored and returned here.
     */
    private int mPriority; //item的优先级

    protected BaseSelectableItem() {
    }

    /**
     * @param drawer 当前最新的drawer实例
     * @param size   当前缩放百分比大小
     * @param pivotX 中心点X坐标
     * @param pivotY 中心点Y坐标
     */
    public BaseSelectableItem(IDrawer drawer, float size, float pivotX, float pivotY) {
        // The scratch rect and the border paint are created only on this constructor path; the
        // protected no-argument constructor leaves them null.
        super(drawer, size, pivotX, pivotY);
        this.mTempRect = new RectF();
        this.mBorderPaint = new Paint();
        this.mBorderPaint.setAntiAlias(true);
        this.mBorderPaint.setStrokeCap(Paint.Cap.ROUND);
    }


    /**
     * 设置边框颜色
     */
    public void setBorderColor(int color) {
        this.mBorderColor = color;
        refresh();
    }

    @Override
    public void setPriority(int priority) {
        this.mPriority = priority;
    }

    @Override
    public int getPriority() {
        return mPriority;
    }

    @Override
    public int getBorderColor() {
        return mBorderColor;
    }

    /**
     * 获取边框是否可见
     *
     * @return 是否处于被选中状态
     */
    @Override
    public boolean isSelected() {
        return mSelected;
    }

    /**
     * 设置边框是否可见
     */
    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
        // Only a listener that implements this class's OnItemListener hears about selection
        // changes; a plain BaseItem listener is skipped.
        if (mOnItemListener != null && mOnItemListener instanceof OnItemListener) {
            ((OnItemListener) mOnItemListener).onSelected(this, mSelected);
        }
    }


    /**
     * 检查给定的touchX,touchY是否处在我们这个Item的范围内
     *
     * @param touchX 触点X
     * @param touchY 触点Y
     * @return true表示在item的范围内，false表示不在item的范围内
     */
    @Override
    public boolean checkBoundsByPoint(float touchX, float touchY) {
        // Works on a copy so that scaling does not alter mRect; the checkInBounds call dispatches
        // to a subclass version when one exists.
        RectF baseBounds = new RectF(getItemRect());
        resetBoundsScale(baseBounds);
        return checkInBounds(baseBounds, touchX, touchY);
    }

    @Override
    public boolean checkBoundsByPoint(PointF pointF) {
        return checkBoundsByPoint(pointF.x, pointF.y);
    }

    /**
     * Example: with location (100,50) and bounds (0,0,200,100), touch (150,80) becomes (50,30),
     * which is inside.
     */
    protected boolean checkInBounds(RectF bounds, float x, float y) {
        if (bounds == null) {
            return false;
        }
        mTempRect.set(bounds);
        x -= getLocation().x;
        y -= getLocation().y;
        return mTempRect.contains(x, y); // bounds.left e (pivotX,pivotY),bounds.right e (pivotX,pivotY)
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Requires a non-null drawer. The border is drawn inside drawItem's scale, so it scales
        // with the item.
        if (isSelected() && getDrawer().isItemEditEnable()) {
            drawBorder(canvas);
        }
    }

    @Override
    protected void onDrawAfter(Canvas canvas) {

    }


    /**
     * 绘制边框
     */
    private void drawBorder(Canvas canvas) {
        mBorderPaint.setColor(getBorderColor());
        mBorderPaint.setStrokeWidth(4);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // Example: item rect (0,0,200,100) gives the border (-10,-10,210,110).
        mTempRect.left = getItemRect().left - ITEM_PADDING;
        mTempRect.right = getItemRect().right + ITEM_PADDING;
        mTempRect.top = getItemRect().top - ITEM_PADDING;
        mTempRect.bottom = getItemRect().bottom + ITEM_PADDING;
        canvas.drawRect(mTempRect, mBorderPaint);
    }

    /**
     * Calls resetBounds on the item rect itself, then scales the passed rect in place by the
     * current scale about the pivot.
     */
    protected void resetBoundsScale(RectF rect) {
        resetBounds(getItemRect());
        DrawerUtils.scaleBounds(rect, getScale(), getPivotX(), getPivotY());
    }
}
