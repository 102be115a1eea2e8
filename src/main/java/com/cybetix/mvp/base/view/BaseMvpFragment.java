/*
 * Fragment counterpart of the activity base. The subclass fills the presenter list during init,
 * and onDestroy detaches each listed presenter and then clears the list.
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
public abstract class BaseMvpFragment<VB extends ViewBinding> extends BaseFragment<VB> {


    private List<BasePresenter> mPresenters = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState,Bundle arguments) {
        super.init(savedInstanceState,arguments);
        // The subclass receives the live list rather than a copy, so the presenters it adds are
        // the same ones releasePresenter later detaches.
        createPresenter(mPresenters);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePresenter();
    }

    /**
     * 将需要创建的presenter放进去
     */
    protected abstract void createPresenter(List<BasePresenter> presenters);


    private void releasePresenter() {
        for (BasePresenter presenter : mPresenters) {
            presenter.detachView();
        }
        mPresenters.clear();
    }
}
