/*
 * Result contract with one success and one failure callback.
 */
package com.cybetix.modulenetwork.http.callback;

public interface ICallBack<T> {

    void onSuccess(T data, String message);

    void onFailure(int errorCode, int status, String message);

}
