/*
 * Adds selection state, an integer priority, point hit tests that take either coordinates or a
 * PointF, and a border color to the base item contract.
 */
package com.cybetix.drawerlib.core;

import android.graphics.PointF;

public interface IBaseSelectableItem<T> extends IBaseItem<T> {

    boolean isSelected();

    void setSelected(boolean selected);

    int getPriority();

    void setPriority(int priority);

    boolean checkBoundsByPoint(float x, float y);

    boolean checkBoundsByPoint(PointF touch);

    void setBorderColor(int color);

    int getBorderColor();

}
