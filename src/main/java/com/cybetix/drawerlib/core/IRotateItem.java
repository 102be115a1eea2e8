/*
 * Selectable item that can rotate: it reads and sets degrees, rotates by an int amount, locks and
 * unlocks, and tests a point for rotation.
 */
package com.cybetix.drawerlib.core;

public interface IRotateItem<T> extends IBaseSelectableItem<T> {

    void lockState();

    void unlockState();

    float getDegrees();

    void rotate(int degrees);

    void setDegrees(float degrees);

    boolean checkRotateFromTouchPoint(float x, float y);

}
