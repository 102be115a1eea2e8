/*
 * Contract for binding a presenter to its view and releasing it.
 */
package com.cybetix.mvp.base.presenter;

import com.cybetix.mvp.base.view.BaseView;

public interface IPresenter<T extends BaseView> {

    void attachView(T mView);

    void detachView();
}
