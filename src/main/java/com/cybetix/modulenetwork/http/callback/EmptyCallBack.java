/*
 * Another marker extension of IPageCallBack, declaring no members.
 */
package com.cybetix.modulenetwork.http.callback;

public interface EmptyCallBack<T> extends IPageCallBack {
}
