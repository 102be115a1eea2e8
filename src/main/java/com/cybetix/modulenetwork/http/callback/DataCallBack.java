/*
 * Marker subtype of IPageCallBack that declares no members.
 */
package com.cybetix.modulenetwork.http.callback;

public interface DataCallBack<T> extends IPageCallBack{
}
