/*
 * Same dispatch as the plain request callbacks, but for PageResult streams. A successful result is
 * split into its data and page objects for the paged onSuccess overload, and failures carry error
 * code, status and message. The string-message onSuccess from ICallBack gets an empty body, so
 * subclasses only need the paged overload and onFailure.
 */
package com.cybetix.modulenetwork.http.callback;

import android.util.Log;

import com.cybetix.modulenetwork.http.NetManager;
import com.cybetix.modulenetwork.http.PageResult;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

public abstract class PageRequestCallback<T, P> extends DisposableObserver<PageResult<T, P>> implements IPageCallBack<T,P> {

    @Override
    public void onNext(PageResult<T,P> result) {
        if (isDisposed()) return;
        if (result == null) {
            onFailure(-1, -1, "网络请求失败!");
            return;
        }

        if (NetManager.isSuccess(result.getErrorCode()) || NetManager.isSuccess(result.getStatus())) {
            onSuccess(result.getData(), result.getPage());
            return;
        }

        onFailure(result.getErrorCode(), result.getStatus(), result.getMessage());
    }

    @Override
    public void onError(Throwable e) {
        // Every stream error is logged with its stack trace before it is mapped to a failure.
        Log.e("TAG",String.valueOf(e.getMessage()), e);
        if (e instanceof HttpException) {
            onFailure(-1, -1, "网络请求失败!");
        } else if (e instanceof NumberFormatException) {
            onFailure(-1, -2, "數字格式失败!"+e.getMessage());
        } else {
            onFailure(-1, -2,e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(T data, String message) {

    }
}
