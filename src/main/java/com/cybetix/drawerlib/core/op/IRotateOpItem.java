/*
 * Extends the selectable-item contract with a check for rotating from a touch point.
 */
package com.cybetix.drawerlib.core.op;

import com.cybetix.drawerlib.core.IBaseSelectableItem;

/**
 * <p>
 * 拥有旋转操作的接口
 * </p>
 *
 */

public interface IRotateOpItem extends IBaseSelectableItem{
    boolean checkRotateFromTouchPoint(float tapX, float tapY);
}
