/*
 * Abstract base for an item drawn by an IDrawer. It holds the item's location, size, scale, pivot,
 * layer, id and attached data, and passes every visual change to the drawer through refresh().
 * drawItem is the fixed drawing entry point: it translates the canvas to the location, scales
 * about the pivot and then calls the subclass hooks onDrawBefore, onDraw and onDrawAfter in that
 * order. onTouch runs a touch point through the check...Bounds tests and their onClick... hooks.
 * Click, scroll, remove, move and draw-after events go to an optional OnItemListener, and each
 * call is guarded by a null check.
 */
package com.cybetix.drawerlib.item;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import com.cybetix.drawerlib.core.IBaseItem;
import com.cybetix.drawerlib.core.IDrawer;

public abstract class BaseItem<T> implements IBaseItem<T> {
    public static final String TAG = BaseItem.class.getSimpleName();

    /**
     * onClicked receives the item together with the value last passed to setData, which is null if
     * setData was never called.
     */
    public interface OnItemListener<T> {
        void onClicked(BaseItem<T> baseItem, T data);

        // The others are no-ops unless overridden.
        default void onDrawAfter(BaseItem<T> baseItem) {}

        default void onScroll(BaseItem<T> baseItem, float dx, float dy) {}

        default void onMoveDown() {}

        default void onMoveUp() {}

        default void onRemove(BaseItem<T> baseItem) {}
    }

    //Bounds
    protected RectF mLeftTopBound = new RectF();
    protected RectF mRightTopBound = new RectF();
    protected RectF mRightBottomBound = new RectF();
    protected RectF mTopCenterBound = new RectF();
    protected RectF mRightCenterBound = new RectF();
    protected RectF mLeftBottomBound = new RectF();

    /**
     * Gap in canvas units between the item rect and the selection border that BaseSelectableItem
     * draws around it.
     */
    protected static final int ITEM_PADDING = 10;

    protected OnItemListener<T> mOnItemListener;
    private IDrawer mDrawer;
    /**
     * Translation applied before anything else in drawItem, so the pivot and mRect are read in the
     * coordinate space that this translation produces.
     */
    protected PointF mLocation; // 这里的坐标是base的
    protected RectF mRect = new RectF(); // 相对于原始大小的真实区域
    private float mSize; // 大小单位百分比
    private float mScale = 1; // 当前缩放的比例,拉伸时用于绘制
    private float mPivotX, mPivotY; // 中心点变换后的新位置
    private boolean mClickEnable; // 是否可以被点击(选择),间接控制该item是否可以被选中
    private boolean mAdded; // 该Item是否已经添加至Drawer
    private boolean mAutoCalcPivot = true; // 是否自动根据x,y,size属性来计算中心点位置pivot
    /**
     * Stays -1 until setLayer is called; getId falls back to this value when no id has been set.
     */
    private int mLayer = -1;
    private T mData; // 附带的数据
    private Object mId; // 唯一ID

    /**
     * Leaves every field at its default value, so mDrawer and mLocation stay null and refresh()
     * does nothing.
     */
    protected BaseItem() {
    }

    /**
     * @param drawer 当前最新的drawer实例
     * @param size   当前缩放百分比大小
     * @param pivotX 中心点X坐标
     * @param pivotY 中心点Y坐标
     */
    public BaseItem(IDrawer drawer, float size, float pivotX, float pivotY) {
        // The drawer is assigned first so that the refresh triggered by setScale(1) already
        // reaches it.
        this.mDrawer = drawer;
        this.mLocation = new PointF();
        setScale(1);
        this.mSize = size;
        this.mPivotX = pivotX;
        this.mPivotY = pivotY;
    }

    public <L extends OnItemListener> void setOnItemListener(L listener) {
        mOnItemListener = listener;
    }

    public OnItemListener<T> getOnItemListener() {
        return mOnItemListener;
    }

    /**
     * Passes the current data along with the item; does nothing when no listener is set.
     */
    public void onClick() {
        if (mOnItemListener != null) {
            mOnItemListener.onClicked(this, mData);
        }
    }

    public void setClickEnable(boolean clickEnable) {
        mClickEnable = clickEnable;
    }

    public boolean clickEnable() {
        return mClickEnable;
    }

    @Override
    public void onScroll(float dx, float dy) {
        if (mOnItemListener != null) {
            mOnItemListener.onScroll(this, dx, dy);
        }
    }

    @Override
    public void onRemove() {
        if (mOnItemListener != null) {
            mOnItemListener.onRemove(this);
        }
    }

    public void setId(Object id) {
        this.mId = id;
    }

    public Object getId() {
        // Without an explicit id, the layer is returned instead, so two id-less items on the same
        // layer report equal ids, and an item with no layer reports -1.
        return mId == null ? getLayer() : mId;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
    }

    /**
     * 初始化,所有属性都会被赋值
     */
    protected void initialized() {
        // Passing -1 keeps the current size but rebuilds mRect through resetBounds and reapplies
        // the location, so getItemRect below reflects the current size.
        setSize(-1); // 触发refresh
        if (isAutoCalcPivot()) { // 如果为自动计算中心点,则根据当前区域计算
            RectF rect = getItemRect();
            // Uses the centre of the item rect; for example, rect (20,10,120,60) gives pivot
            // (70,35).
            setPivotX(rect.width() / 2f + rect.left);
            setPivotY(rect.height() / 2f + rect.top);
        }
    }

    @Override
    public final void drawItem(Canvas canvas) {
        // The outer save undoes the translation at the end, while the inner save covers only the
        // pivot scale, so onDrawBefore and onDraw draw scaled and onDrawAfter draws translated but
        // unscaled.
        int layer = canvas.save();
        canvas.translate(getLocation().x, getLocation().y);
        int count = canvas.save();
        canvas.scale(getScale(), getScale(), getPivotX(), getPivotY());
        onDrawBefore(canvas);
        onDraw(canvas);
        canvas.restoreToCount(count);
        onDrawAfter(canvas);
        canvas.restoreToCount(layer);
        // The listener is called only after the canvas has been restored to its state before
        // drawItem.
        if (mOnItemListener != null) {
            mOnItemListener.onDrawAfter(this);
        }
    }

    protected abstract void onDrawBefore(Canvas canvas);

    protected abstract void onDraw(Canvas canvas);

    protected abstract void onDrawAfter(Canvas canvas);

    @Override
    public void setAutoCalcPivot(boolean autoCalcPivot) {
        this.mAutoCalcPivot = autoCalcPivot;
    }

    @Override
    public boolean isAutoCalcPivot() {
        return mAutoCalcPivot;
    }

    @Override
    public void setLocation(PointF p) {
        setLocation(p.x, p.y);
    }

    @Override
    public void setLocation(float x, float y) {
        // Writes into the existing PointF, so any caller holding the object from getLocation()
        // sees the new coordinates.
        mLocation.set(x, y);
        if (isAutoCalcPivot()) { // 如果设置了自动计算中心点位置
            // 同步改变中心点位置
            float dx = mLocation.x - x;
            float dy = mLocation.y - y;
            mPivotX += dx; // 偏移了多少,pivot也偏移多少
            mPivotY += dy;
        }
        refresh();
    }

    /**
     * 设置当前相对于原始图片大小 mRect 的 Size
     * <p>
     * 设置后会刷新Drawer
     *
     * @param size 小于0时保留原有的Size
     */
    @Override
    public void setSize(float size) {
        // Negative values such as the -1 from initialized() leave mSize unchanged but still
        // rebuild the bounds and refresh.
        if (size >= 0) {
            this.mSize = size;
        }
        resetBounds(mRect);
        // 等待size变完之后,修改子类中对应的rectf值
        setLocation(getLocation());// 强制刷新
        refresh();
    }

    /**
     * 返回当前的Size
     *
     * @return Size值
     */
    @Override
    public float getSize() {
        return mSize;
    }

    @Override
    public float getScale() {
        return mScale;
    }

    @Override
    public void setScale(float scale) {
        // The scale is used only at draw time, around the pivot; mRect is not changed by it.
        this.mScale = scale;
        refresh();
    }

    @Override
    public PointF getLocation() {
        // Returns the live point rather than a copy, so changing it moves the item without
        // triggering a refresh.
        return mLocation;
    }

    @Override
    public void setPivotX(float pivotX) {
        this.mPivotX = pivotX;
        refresh();
    }

    @Override
    public void setPivotY(float pivotY) {
        this.mPivotY = pivotY;
        refresh();
    }

    @Override
    public float getPivotX() {
        return mPivotX;
    }

    @Override
    public float getPivotY() {
        return mPivotY;
    }


    /**
     * 返回该Item的区域
     *
     * @return 相对于原始大小的区域
     */
    @Override
    public RectF getItemRect() {
        // Returns the live rect, which resetBounds overwrites whenever the size is reapplied.
        return mRect;
    }

    @Override
    public boolean isAdded() {
        return mAdded;
    }

    @Override
    public void setAdded(boolean added) {
        this.mAdded = added;
    }

    @Override
    public void refresh() {
        // Does nothing when the item was built without a drawer.
        if (mDrawer != null) {
            mDrawer.refresh();
        }
    }

    public IDrawer getDrawer() {
        return mDrawer;
    }

    private void drawPivot(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(0x800000ff);
        paint.setTextSize(40);
        paint.setStrokeWidth(5);
        canvas.drawPoint(getPivotX(), getPivotY(), paint);
    }

    private void drawLine(Canvas canvas) {
        Log.e(TAG, "drawLine");
        Paint paint = new Paint();
        paint.setTextSize(40);
        paint.setStrokeWidth(5);

        paint.setColor(Color.parseColor("#8000FF00"));
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);

        paint.setColor(Color.BLACK);
        // draw axis lines
        canvas.drawLine(0, 0, 0, canvas.getHeight(), paint);
        canvas.drawLine(0, 0, canvas.getWidth(), 0, paint);

        float x = getLocation().x;
        float y = getLocation().y;
        canvas.drawText("(" + x + "," + y + ")", x, y, paint);
        Log.e("TAG", x + "    " + y);
        paint.setColor(Color.RED);
        // draw pivot lines
        canvas.drawLine(0, getPivotY(), canvas.getWidth(), getPivotY(), paint);
        canvas.drawLine(getPivotX(), 0, getPivotX(), canvas.getHeight(), paint);
        // draw pivots point
        canvas.drawText("(" + getPivotX() + "," + getPivotY() + ")", getPivotX() + 10, getPivotY() - 10, paint);

    }

    @Override
    public void scroll(float dx, float dy) {
        // Subtracts the delta: scroll(5, -3) moves location (100,50) to (95,53). Unlike onScroll,
        // this does not notify the listener.
        mLocation.x -= dx;
        mLocation.y -= dy;
        refresh();
    }

    @Override
    public void setLayer(int layer) {
        mLayer = layer;
    }

    @Override
    public int getLayer() {
        return mLayer;
    }

    @Override
    public String toString() {
        return "BaseItem{" + "mLocation=" + mLocation + ", mRect=" + mRect + ", mPivotX=" + mPivotX + ", mPivotY=" + mPivotY + ", mScale=" + mScale + ", mSize=" + mSize + ", mAdded=" + mAdded
                + ", mDrawer=" + mDrawer + ", mAutoCalcPivot=" + mAutoCalcPivot + ", mLayer=" + mLayer + ", mParent=" + mData + ", mId=" + mId + '}';
    }

    @Override
    public IBaseItem onTouch(MotionEvent event, float x, float y) {
        // Each handle test runs independently, so a point inside several handle regions fires
        // every matching hook in this order. The item is returned as the hit only if checkInBounds
        // also passes; otherwise the result is null.
        if (checkInLeftTopBounds(x, y)) {
            onClickLeftTop(x, y);
        }

        if (checkInLeftBottomBounds(x, y)) {
            onClickLeftBottom(x, y);
        }

        if (checkInRightTopBounds(x, y)) {
            onClickRightTop(x, y);
        }

        if (checkInRightBottomBounds(x, y)) {
            onClickRightBottom(x, y);
        }

        if (checkInTopCenterBounds(x, y)) {
            onClickTopCenter(x, y);
        }

        if (checkInBounds(x, y)) {
            onItemClick(x, y);
            return this;
        }
        return null;
    }

    /**
     * 当选中item的拖动时的回调的回调
     */
    @Override
    public void onMoveDown() {
        // Forwards to the listener without passing the item; does nothing when no listener is set.
        if (mOnItemListener != null) {
            mOnItemListener.onMoveDown();
        }
    }

    /**
     * 当选中item的拖动时的回调的回调
     */
    @Override
    public void onMoveUp() {
        if (mOnItemListener != null) {
            mOnItemListener.onMoveUp();
        }
    }

    protected void onClickLeftTop(float x, float y) {

    }

    protected void onClickLeftBottom(float x, float y) {

    }

    protected void onClickRightTop(float x, float y) {

    }

    protected void onClickRightBottom(float x, float y) {

    }

    protected void onClickTopCenter(float x, float y) {

    }

    protected void onItemClick(float x, float y) {
    }

    /**
     * Every hit test in this class returns false, so onTouch here returns null and fires no hook
     * until a subclass overrides these tests.
     */
    @Override
    public boolean checkInBounds(float touchX, float touchY) {
        return false;
    }

    @Override
    public boolean checkInLeftBottomBounds(float touchX, float touchY) {
        return false;
    }

    @Override
    public boolean checkInLeftTopBounds(float touchX, float touchY) {
        return false;
    }

    @Override
    public boolean checkInRightBottomBounds(float touchX, float touchY) {
        return false;
    }

    @Override
    public boolean checkInRightTopBounds(float touchX, float touchY) {
        return false;
    }

    @Override
    public boolean checkInTopCenterBounds(float touchX, float touchY) {
        return false;
    }

    @Override
    public <I extends IBaseItem> I copy() {
        return null;
    }
}
