package com.pellebex.common.utils.upload;

import com.cybetix.modulenetwork.http.JsonResult;
import com.cybetix.modulenetwork.http.NetManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

/**
 * Result of an upload whose body is an UploadRequestBody: the unwrapped data on success, the
 * message on failure, and the bytes written so far on the main thread.
 */
public abstract class FileUploadObserver<T> extends DisposableObserver<JsonResult<T>> {

    protected abstract void onSuccess(T t);

    protected abstract void onFail(int code, String msg);

    protected abstract void onProgress(long progress, long total);

    /**
     * Called by UploadRequestBody from the thread that writes the request.
     */
    public void onProgressChange(final long progress, final long total) {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                onProgress(progress, total);
            }
        });
    }

    @Override
    public void onNext(JsonResult<T> result) {
        if (result == null) {
            onFail(-1, "网络请求失败!");
        } else if (NetManager.isSuccess(result.getErrorCode()) || NetManager.isSuccess(result.getStatus())) {
            onSuccess(result.getData());
        } else {
            onFail(result.getStatus(), result.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFail(-1, e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
