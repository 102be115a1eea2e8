/*
 * Loads the material categories once, through CookClassifyPresenter in initData. On success, each
 * category becomes a MaterialFragment page of the ViewPager2, titled with the category name, in
 * the order received. prePage and nextPage are public so a page can move the pager, and each keeps
 * the index within range. A failed load only shows a toast and leaves the pager without pages.
 */
package com.pellebex.modulecool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cybetix.mvp.base.adapter.PagerAdapter2;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.modulecool.R;
import com.pellebex.modulecool.databinding.ActivitySelectMaterialBinding;
import com.pellebex.modulecool.model.dto.MaterialClassifyDto;
import com.pellebex.modulecool.ui.fragment.MaterialFragment;
import com.pellebex.modulecool.ui.mvp.contract.CookClassifyContract;
import com.pellebex.modulecool.ui.mvp.presenter.CookClassifyPresenter;

import java.util.List;

/**
 * The material market: one MaterialFragment page per material category. A page's arrows turn its
 * own pages first and call prePage or nextPage here at its ends.
 */
public class SelectMaterialActivity extends BaseMvpActivity<ActivitySelectMaterialBinding> implements CookClassifyContract.CookClassifyView {

    private PagerAdapter2 mAdapter;
    private CookClassifyPresenter mCookClassifyPresenter;

    /**
     * The plain Intent carries no extras and no FLAG_ACTIVITY_NEW_TASK, so callers pass an
     * Activity context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectMaterialActivity.class));
    }

    @Override
    protected Class<ActivitySelectMaterialBinding> getBindingClass() {
        return ActivitySelectMaterialBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_material;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mCookClassifyPresenter = new CookClassifyPresenter(this));
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new PagerAdapter2(this);
        mBinding.viewPager.setAdapter(mAdapter);
        // Pages turn only through the arrows.
        mBinding.viewPager.setUserInputEnabled(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mCookClassifyPresenter.getClassify();
    }

    public void prePage() {
        // On page 0 the index stays at 0.
        mBinding.viewPager.setCurrentItem(Math.max(mBinding.viewPager.getCurrentItem() - 1, 0));
    }

    public void nextPage() {
        // With 3 pages, from index 2 min(3, 2) keeps the pager at 2.
        mBinding.viewPager.setCurrentItem(Math.min(mBinding.viewPager.getCurrentItem() + 1, mAdapter.getItemCount() - 1));
    }

    @Override
    public void getClassifySuccess(List<MaterialClassifyDto> classifyDtoList) {
        // Pages follow the server's order, and an empty list adds no page.
        for (MaterialClassifyDto dto : classifyDtoList) {
            mAdapter.setPages(MaterialFragment.getInstance(dto.getCid()), dto.getName());
        }
    }

    @Override
    public void getClassifyError(String msg) {
        showErrorToast(msg);
    }
}
