/*
 * Lets a subclass activity register its presenters in one list during init; on destroy, each
 * registered presenter is detached and the list is emptied.
 */
package com.cybetix.mvp.base.view;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.cybetix.mvp.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽象mvp类 处理presenter的创建与销毁
 */
public abstract class BaseMvpActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    private List<BasePresenter> mPresenters = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // This runs after super.init, so the subclass adds its presenters only once the base setup
        // has finished.
        createPresenter(mPresenters);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePresenter();
    }


    protected abstract void createPresenter(List<BasePresenter> presenters);


    private void releasePresenter() {
        for (BasePresenter presenter : mPresenters) {
            presenter.detachView();
        }
        mPresenters.clear();
    }
}
