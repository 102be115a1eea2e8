/*
 * Lets an item report whether a tap hits its delete control.
 */
package com.cybetix.drawerlib.core.op;

/**
 * <p>
 *  拥有删除功能操作的接口
 * </p>
 *
 */

public interface IDeleteOpItem {
    boolean checkInDeleteBounds(float tapX, float tapY);
}
