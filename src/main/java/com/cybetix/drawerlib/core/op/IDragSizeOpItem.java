/*
 * Drag contract: hit-test a touch, hold a dragging flag, reset bounds by moves.
 */
package com.cybetix.drawerlib.core.op;

public interface IDragSizeOpItem {
    boolean checkDragFromTouchPoint(float realX, float realY);

    boolean isDraging();

    void setDraging(boolean draging);
    
    void resetBoundsByMove(float distanceX, float distanceY);
}
