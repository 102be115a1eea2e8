/*
 * Turns one RxJava emission into ICallBack calls. A result that passes NetManager.isSuccess on
 * either its error code or its status goes whole to onSuccess with its message; anything else goes
 * to onFailure with both numbers. Stream errors become failures with error code -1, and status -1
 * for HTTP errors or -2 otherwise.
 */
package com.cybetix.modulenetwork.http.callback;

import com.cybetix.modulenetwork.http.JsonResult;
import com.cybetix.modulenetwork.http.NetManager;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

public abstract class BaseRequestCallback<T extends JsonResult> extends DisposableObserver<T> implements ICallBack<T> {

    @Override
    public void onNext(T result) {
        // Nothing is reported once the observer is disposed.
        if (isDisposed()) return;

        if (result == null) {
            onFailure(-1, -1, "网络请求失败!");
            return;
        }

        if (NetManager.isSuccess(result.getErrorCode()) || NetManager.isSuccess(result.getStatus())) {
            onSuccess(result, result.getMessage());
            return;
        }
        onFailure(result.getErrorCode(), result.getStatus(), result.getMessage());
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            onFailure(-1, -1, "网络请求失败!");
        } else if (e instanceof NumberFormatException) {
            onFailure(-1, -2, "數字格式失败!" + e.getMessage());
        } else {
            onFailure(-1, -2, "网络请求失败!");
        }
    }

    @Override
    public void onComplete() {
    }

}
