/*
 * Lock state, lock and unlock calls, and a lock-control hit test.
 */
package com.cybetix.drawerlib.core.op;

public interface ILockOpItem {
    boolean checkInLockBounds(float realX, float realY);

    boolean isLocked();

    boolean lockEnable();
    
    void lock();
    
    void unlock();
}
