/*
 * Empty interface with no methods; a type that implements it gains no behaviour from it.
 */
package com.cybetix.mvp.base.view;

public interface BaseView {
}
