/*
 * Empty interface with no members, serving as a common marker type.
 */
package com.cybetix.mvp.base.contract;

public interface BaseContract {
}
