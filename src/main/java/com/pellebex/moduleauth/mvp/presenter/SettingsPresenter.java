/*
 * Measures and clears local cache for the settings view. loadCache adds the CacheHelper disk cache
 * size to the image loader's cache size and emits one formatted string. clearCache deletes both
 * caches and emits an empty string as a signal that it is done. Both methods do their work inside
 * Observable.create, pass it through the base presenter's apply() transformer, and report to the
 * view only while mView is set.
 */
package com.pellebex.moduleauth.mvp.presenter;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.moduleauth.mvp.contract.SettingsContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SettingsPresenter extends BasePresenter<SettingsContract.SettingsView> implements SettingsContract.ISettingsPresenter {

    public SettingsPresenter(SettingsContract.SettingsView view) {
        super(view);
    }

    @Override
    public void loadCache() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                try {
                    // The image cache size goes through NumberUtils.toLong so it can be added to
                    // the disk cache size as a long.
                    long cacheSize = CacheHelper.getDiskCacheSize(AppUtils.getContext())
                            + NumberUtils.toLong(ImageLoader.getCacheSize(AppUtils.getContext()));

                    // FileManager.getFormatSize turns the summed size into the display string that
                    // reaches loadCacheSuccess.
                    e.onNext(FileManager.getInstance().getFormatSize(cacheSize));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Exceptions are caught, printed and forwarded with onError, so the view
                    // receives loadCacheError with the exception's message.
                    e.onError(ex);
                }
            }
        })
        .compose(SettingsPresenter.this.<String>apply())
        .subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
                if (mView != null) {
                    mView.loadCacheSuccess(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.loadCacheError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void clearCache() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // There is no try block here. RxJava routes an exception thrown inside
                // Observable.create's subscribe to onError, so it reaches the same handler.
                CacheHelper.deleteAllCache(AppUtils.getContext());
                ImageLoader.clearImageAllCache(AppUtils.getContext());

                // The empty string carries no data; the value only triggers clearCacheSuccess.
                e.onNext("");
            }
        })
        .compose(SettingsPresenter.this.<String>apply())
        .subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
                if (mView != null) {
                    mView.clearCacheSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A failure while clearing is reported through loadCacheError, the same
                    // callback used when measuring fails.
                    mView.loadCacheError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
