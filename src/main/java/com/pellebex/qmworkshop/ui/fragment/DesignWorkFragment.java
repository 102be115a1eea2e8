/*
 * Shows saved design works in tabs, with one "all" tab followed by one tab per saved classify
 * loaded through the presenter. initView links the adapter to the pager and creates the tab
 * mediator, but the mediator is attached only once the classifies arrive, after the pages are in
 * place. The mediator is detached in onDestroy.
 */
package com.pellebex.qmworkshop.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.cybetix.mvp.base.adapter.PagerAdapter2;
import com.cybetix.mvp.base.adapter.bean.TabPager;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pellebex.designworks.ui.fragment.DecorationWorksFragment;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.FragmentDesignWorkBinding;
import com.pellebex.appqmworkshop.model.dto.DesignWorkClassifyDto;
import com.pellebex.appqmworkshop.mvp.contract.SaveClassifyContract;
import com.pellebex.appqmworkshop.mvp.presenter.SaveClassifyPresenter;

import java.util.ArrayList;
import java.util.List;

public class DesignWorkFragment extends BaseMvpFragment<FragmentDesignWorkBinding> implements SaveClassifyContract.SaveClassifyView {

    private SaveClassifyPresenter mSaveClassifyPresenter;

    private PagerAdapter2 mAdapter;

    /**
     * Holds the pages in tab order. The mediator reads tab titles from this list, and the adapter
     * receives it as the page set.
     */
    private List<TabPager> mPagers = new ArrayList<>();

    private TabLayoutMediator mMediator;

    public static Fragment newInstance() {
        return new DesignWorkFragment();
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mSaveClassifyPresenter = new SaveClassifyPresenter(this));
    }

    @Override
    protected Class<FragmentDesignWorkBinding> getBindingClass() {
        return FragmentDesignWorkBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_design_work;
    }

    /**
     * The tab layout is the view offset below the status bar when the immersive bar is enabled.
     */
    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.tabLayout;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new PagerAdapter2(this);
        mBinding.viewPager.setAdapter(mAdapter);
        // Tab titles are looked up by position in mPagers, so the list must be filled before
        // attach runs.
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, final int position) {
                tab.setText(mPagers.get(position).getTitle());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The pages are built only when the presenter reports success through
        // getSaveClassifySuccess.
        mSaveClassifyPresenter.getSaveClassify();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mMediator != null){
            mMediator.detach();
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void getSaveClassifySuccess(List<DesignWorkClassifyDto> dtos) {
        // The first page always passes FROM_OFFICIAL to DecorationWorksFragment.newInstance; each
        // following page passes its classify's cid.
        mPagers.add(new TabPager("全部", DecorationWorksFragment.newInstance(DecorationWorksFragment.FROM_OFFICIAL)));
        for (DesignWorkClassifyDto classifyDto : dtos) {
            mPagers.add(new TabPager(classifyDto.getName(), DecorationWorksFragment.newInstance(classifyDto.getCid())));
        }
        // Pages are handed to the adapter before attach, so the mediator creates one tab per page
        // with the matching title.
        mAdapter.setTabPagers(mPagers);
        mMediator.attach();
    }

    @Override
    public void getSaveClassifyError(String error) {
    }
}
