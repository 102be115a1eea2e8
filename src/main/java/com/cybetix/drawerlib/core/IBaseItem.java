/*
 * Contract for one item on the drawing surface. The item carries a data payload of type T, an id,
 * a location, a pivot, a scale, a size and a layer. It handles clicks, touches and scrolls,
 * hit-tests points and corner areas, draws itself on a Canvas, and can copy itself. Item types are
 * built on this contract, adding selection and then rotation.
 */
package com.cybetix.drawerlib.core;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

public interface IBaseItem<T> {
    void onClick();

    boolean clickEnable();

    void setClickEnable(boolean clickEnable);

    /**
     * Takes the event together with a scale and a translation rate, and returns an item rather
     * than void.
     */
    IBaseItem onTouch(MotionEvent event, float scale, float transRate);

    void onScroll(float calRate, float transRate);

    boolean checkInBounds(float x, float y);

    Object getId();

    void setId(Object id);

    PointF getLocation();

    void setLocation(PointF location);

    void setLocation(float x, float y);

    void onRemove();

    void setPivotX(float pivotX);

    void setPivotY(float pivotY);

    float getPivotX();

    float getPivotY();

    float getScale();

    void setScale(float scale);

    float getSize();

    void setSize(float size);

    void setLayer(int layer);

    int getLayer();

    /**
     * Generic accessors for the payload whose type T is fixed by the implementing item.
     */
    T getData();

    void setData(T data);

    boolean isAutoCalcPivot();

    void setAutoCalcPivot(boolean autoCalcPivot);

    void onMoveDown();

    void onMoveUp();

    void setAdded(boolean added);

    boolean isAdded();

    void drawItem(Canvas canvas);

    void scroll(float transX, float transY);

    void resetBounds(RectF boundsRect);


    RectF getItemRect();

    void refresh();

    /**
     * Each of the five area checks (four corners and top-centre) takes the same rate and transRate
     * pair, not a touch point.
     */
    boolean checkInRightTopBounds(float rate, float transRate);


    boolean checkInLeftTopBounds(float rate, float transRate);

    boolean checkInRightBottomBounds(float rate, float transRate);

    boolean checkInLeftBottomBounds(float rate, float transRate);

    boolean checkInTopCenterBounds(float rate, float transRate);


    <I extends IBaseItem> I copy();
}
