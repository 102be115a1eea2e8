/*
 * Extends ICallBack with a success overload carrying data and page.
 */
package com.cybetix.modulenetwork.http.callback;

public interface IPageCallBack<T, P> extends ICallBack<T> {

    void onSuccess(T data, P page);

    @Override
    void onFailure(int errorCode, int status, String message);
}
