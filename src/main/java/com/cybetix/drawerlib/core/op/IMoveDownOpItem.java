package com.cybetix.drawerlib.core.op;

/**
 * <p>
 *  拥有 下移 操作的接口
 * </p>
 *
 */

public interface IMoveDownOpItem {
    /**
     * Hit test for the move-down operation at the given tap coordinates.
     */
    boolean checkInMoveDownBounds(float tapX, float tapY);
}
