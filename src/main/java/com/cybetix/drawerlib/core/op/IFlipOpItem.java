/*
 * Flip flag accessors plus a hit test for the flip control.
 */
package com.cybetix.drawerlib.core.op;

public interface IFlipOpItem {
    boolean getFlip();

    void setFlip(boolean flip);
    
    boolean checkInFlipBounds(float x, float y);
}
