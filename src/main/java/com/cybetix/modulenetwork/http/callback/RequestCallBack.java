/*
 * Observer for JsonResult streams that unwraps the payload. On success it passes result.getData()
 * and the message to onSuccess, so T is the inner data type, not the wrapper. A null result or a
 * failed check goes to onFailure. Stream errors map to status -1 for HTTP errors and -2 otherwise,
 * with the exception message appended or used as the text.
 */
package com.cybetix.modulenetwork.http.callback;

import com.cybetix.modulenetwork.http.JsonResult;
import com.cybetix.modulenetwork.http.NetManager;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

public abstract class RequestCallBack<T> extends DisposableObserver<JsonResult<T>> implements ICallBack<T> {

    @Override
    public void onNext(JsonResult<T> result) {
        if (isDisposed()) return;
        if (result == null) {
            onFailure(-1, -1, "网络请求失败!");
            return;
        }

        if (NetManager.isSuccess(result.getErrorCode()) || NetManager.isSuccess(result.getStatus())) {
            onSuccess(result.getData(), result.getMessage());
            return;
        }

        onFailure(result.getErrorCode(), result.getStatus(), result.getMessage());
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            onFailure(-1, -1, "网络请求失败!"+e.getMessage());
        } else if (e instanceof NumberFormatException) {
            onFailure(-1, -2, "數字格式失败!"+e.getMessage());
        } else {
            onFailure(-1, -2, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

}
