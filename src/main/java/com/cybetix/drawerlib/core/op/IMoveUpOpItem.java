package com.cybetix.drawerlib.core.op;

/**
 * <p>
 *  拥有 上移 操作的接口
 * </p>
 *
 */

public interface IMoveUpOpItem {
    /**
     * Hit test for the move-up operation at the given tap coordinates.
     */
    boolean checkInMoveUpBounds(float tapX, float tapY);
}
