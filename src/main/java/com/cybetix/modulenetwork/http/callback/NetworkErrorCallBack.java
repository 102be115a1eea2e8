package com.cybetix.modulenetwork.http.callback;

/**
 * 回调接口
 */
public interface NetworkErrorCallBack<T> extends IPageCallBack {

}
