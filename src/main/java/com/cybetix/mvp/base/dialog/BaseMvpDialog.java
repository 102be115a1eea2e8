/*
 * Adds presenters to BaseDialog. Subclasses fill the list in createPresenter during init, after
 * the Dialog is stored, and each presenter is detached in onDestroy once the base teardown has
 * run.
 */
package com.cybetix.mvp.base.dialog;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.cybetix.mvp.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpDialog<VB extends ViewBinding> extends BaseDialog<VB> {

    private List<BasePresenter> mPresenters = new ArrayList<>();

    /**
     * 创建Presenter
     */
    protected abstract void createPresenter(List<BasePresenter> basePresenters);

    public BaseMvpDialog(){

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Runs after super.init, so mDialog is already set when the presenters are created.
        createPresenter(mPresenters);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePresenter();
    }

    private void releasePresenter() {
        for (BasePresenter presenter : mPresenters) {
            presenter.detachView();
        }
        // The list is cleared so that a later release finds nothing left to detach.
        mPresenters.clear();
    }

}
