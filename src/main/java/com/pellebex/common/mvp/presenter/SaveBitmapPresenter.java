/*
 * Writes a bitmap to a new file in the "cacheDecorations" area managed by FileManager and reports
 * the saved file, or an error, to the view. Encoding and file work run on an RxJava io thread, and
 * results arrive on the Android main thread, so the view callbacks can touch the UI. The bitmap is
 * recycled after every attempt, whether it succeeded or not, so callers must not draw it again
 * after calling saveBitmap.
 */
package com.pellebex.common.mvp.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.mvp.contract.SaveBitmapContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SaveBitmapPresenter extends BasePresenter<SaveBitmapContract.SaveBitmapView> implements SaveBitmapContract.ISaveBitmapPresenter {
    public SaveBitmapPresenter(SaveBitmapContract.SaveBitmapView view) {
        super(view);
    }

    @Override
    public void saveBitmap(Bitmap bitmap, Context context) {
        Observable.just(bitmap)
                .map(bitmap1 -> {
                    OutputStream fOut = null;
                    // The file is named after the current time in milliseconds, plus ".png".
                    File file = FileManager.getInstance().createFile("cacheDecorations", System.currentTimeMillis() + ".png");
                    // Missing parent directories are created first, because createNewFile cannot
                    // create them itself.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    // Failures inside this block are printed and rethrown, so they reach onError
                    // instead of onNext.
                    try {
                        file.createNewFile();
                        fOut = new FileOutputStream(file);
                        // The image is encoded as WEBP at quality 100. A false return from
                        // compress becomes an IOException, so a failed encode also reaches
                        // onError, with the message "Bitmap could not be compressed".
                        if (!bitmap1.compress(Bitmap.CompressFormat.WEBP, 100, fOut)) {
                            throw new IOException("Bitmap could not be compressed");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw e;
                    } finally {
                        // Recycling sits in finally, so the bitmap is freed even when creating or
                        // writing the file throws.
                        if (bitmap1 != null && !bitmap1.isRecycled()) {
                            bitmap1.recycle();
                        }
                        // Flush and close errors are only printed. They do not stop the file from
                        // being emitted to onNext.
                        if (fOut != null) {
                            try {
                                fOut.flush();
                                fOut.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return file;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(File file) {
                        if (mView != null) {
                            mView.saveBitmapSuccess(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown while creating, opening or writing the file end up here.
                        if (mView != null) {
                            mView.saveBitmapError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
