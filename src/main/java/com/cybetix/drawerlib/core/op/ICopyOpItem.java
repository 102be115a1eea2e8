/*
 * Lets an item report whether a tap hits its copy control.
 */
package com.cybetix.drawerlib.core.op;

/**
 * <p>
 * 拥有复制操作的接口,
 * </p>
 *
 */

public interface ICopyOpItem {
    boolean checkInCopyBounds(float tapX, float tapY);
}
