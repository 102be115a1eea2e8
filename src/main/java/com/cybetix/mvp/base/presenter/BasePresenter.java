/*
 * Base presenter for the MVP layer. It holds the view set at construction and gets API service
 * objects through a PresenterHelper shared by every presenter. It also supplies an Rx transformer
 * that moves work off the main thread. Subclasses get a service through getApiServiceV1 or
 * getApiServiceV2, build an Observable from it and compose it with apply(). Results then arrive on
 * the main thread, and for BaseActivity or BaseFragment views the stream completes at the view's
 * DESTROY event.
 */
package com.cybetix.mvp.base.presenter;

import com.cybetix.modulenetwork.http.Api;
import com.cybetix.mvp.base.view.BaseActivity;
import com.cybetix.mvp.base.view.BaseFragment;
import com.cybetix.mvp.base.view.BaseView;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<T extends BaseView> implements IPresenter<T> {

    /**
     * Static, so one helper serves all presenters; it must be assigned before any service lookup,
     * because both getters throw a RuntimeException while it is null.
     */
    public static PresenterHelper mPresenterHelper;

    /**
     * Becomes null after detachView, and apply() then takes its last branch, with no lifecycle
     * binding.
     */
    protected T mView;

    public BasePresenter(T view) {
        attachView(view);
    }

    @Override
    public void attachView(T view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * This method's type parameter T shadows the class's view type; here it is the service
     * interface, which must extend Api.
     */
    protected <T extends Api> T getApiServiceV1(Class<T> service) {
        if (mPresenterHelper == null) {
            throw new RuntimeException("请配置全局设置");
        }
        return mPresenterHelper.getServiceV1(service);
    }

    protected <T extends Api> T getApiServiceV2(Class<T> service) {
        if (mPresenterHelper == null) {
            throw new RuntimeException("请配置全局设置");
        }
        return mPresenterHelper.getServiceV2(service);
    }

    /**
     * Runs upstream on the io scheduler, observes on the main thread and, when the view is a
     * BaseActivity or BaseFragment, completes the stream on that view's DESTROY event.
     */
    protected <T> ObservableTransformer<T, T> apply() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // mView is read when the transformer is applied to an upstream, so it uses the
                // view attached at that moment.
                if (mView instanceof BaseActivity) {
                    return upstream.compose(RxLifecycle.bindUntilEvent(((BaseActivity) mView).lifecycle(), ActivityEvent.DESTROY))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                } else if (mView instanceof BaseFragment) {
                    return upstream.compose(RxLifecycle.bindUntilEvent(((BaseFragment) mView).lifecycle(), FragmentEvent.DESTROY))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                } else {
                    return upstream.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                }
            }
        };
    }


}
