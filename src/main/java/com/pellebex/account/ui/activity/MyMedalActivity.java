/*
 * Shows the medal list from MedalPresenter in a two-column grid. initData asks the presenter for
 * the medals, and the presenter answers through the MedalView callbacks, which either fill the
 * adapter or show an error toast.
 */
package com.pellebex.account.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivityMyMedalBinding;
import com.pellebex.account.model.dto.Medal;
import com.pellebex.account.mvp.contract.MedalContract;
import com.pellebex.account.mvp.presenter.MedalPresenter;
import com.pellebex.account.ui.adapter.MedalAdapter;

import java.util.List;

public class MyMedalActivity extends BaseMvpActivity<ActivityMyMedalBinding> implements MedalContract.MedalView {


    private MedalAdapter mAdapter;
    private MedalPresenter mMedalPresenter;

    /**
     * Does nothing when context is null; no extras are passed, so the screen needs no arguments.
     */
    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, MyMedalActivity.class);
            context.startActivity(intent);
        }
    }
    @Override
    protected Class<ActivityMyMedalBinding> getBindingClass() {
        return ActivityMyMedalBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_medal;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("我的勋章");
        // The adapter gets this activity as well as the context, and the grid is two spans wide,
        // so medals lay out two per row.
        mAdapter = new MedalAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }



    @Override
    public void initListener() {

    }




    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The field is assigned inside the add call. initData calls mMedalPresenter, so it relies
        // on this method having run first.
        presenters.add(mMedalPresenter = new MedalPresenter(this));
    }

    @Override
    protected void initData() {
        super.initData();

        mMedalPresenter.getMyMedal();
    }

    @Override
    public void getMyMedalSuccess(List<Medal> data) {
        // Passes true, the flag SearchUserActivity passes for a page-1 result. There is no paging
        // here, so every response counts as a first page.
        mAdapter.setData(data, true);
    }

    @Override
    public void getMyMedalError(String msg) {
        showErrorToast(msg);
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
