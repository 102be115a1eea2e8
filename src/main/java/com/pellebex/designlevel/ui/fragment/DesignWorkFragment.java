/*
 * Shows design works in tabs, one tab per category that the presenter fetches. initView sets up an
 * empty pager adapter and a tab mediator but does not attach the mediator. initData asks for the
 * categories. getSaveClassifySuccess then fills mPagers, hands them to the adapter, and only after
 * that attaches the mediator, which reads each tab title from mPagers by position. The optional
 * constructor argument decides whether the immersion bar is enabled, with the tab strip used as
 * the status-bar offset view.
 */
package com.pellebex.designlevel.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cybetix.mvp.base.adapter.PagerAdapter2;
import com.cybetix.mvp.base.adapter.bean.TabPager;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentDesignWorkBinding;
import com.pellebex.designlevel.model.dto.DesignWorkClassifyDto;
import com.pellebex.designlevel.mvp.contract.SaveClassifyContract;
import com.pellebex.designlevel.mvp.presenter.SaveClassifyPresenter;
import com.pellebex.designworks.ui.fragment.DecorationWorksFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计作品分类列表
 */
public class DesignWorkFragment extends BaseMvpFragment<FragmentDesignWorkBinding> implements SaveClassifyContract.SaveClassifyView {

    private PagerAdapter2 mAdapter;
    private TabLayoutMediator mMediator;
    private boolean mNeedOffsetView;
    private SaveClassifyPresenter mSaveClassifyPresenter;
    /**
     * Both the adapter and the tab configuration callback read this list, and index i holds the
     * title and page for tab i.
     */
    private final List<TabPager> mPagers = new ArrayList<>();

    public static Fragment newInstance(boolean needOffsetView) {
        DesignWorkFragment fragment = new DesignWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("NEED_OFFSET_VIEW", needOffsetView);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment newInstance() {
        return new DesignWorkFragment();
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mSaveClassifyPresenter = new SaveClassifyPresenter(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_design_work;
    }

    @Override
    protected Class<FragmentDesignWorkBinding> getBindingClass() {
        return FragmentDesignWorkBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle bundle) {
        super.init(savedInstanceState, bundle);
        // Reads false when the key is absent, so the status-bar offset stays off unless a caller
        // asks for it.
        mNeedOffsetView = bundle.getBoolean("NEED_OFFSET_VIEW", false);
    }

    @Override
    public boolean immersionBarEnabled() {
        return mNeedOffsetView;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.tabLayout;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new PagerAdapter2(this);
        mBinding.viewPager.setAdapter(mAdapter);
        // The mediator is only created here. attach builds one tab per adapter item and calls back
        // here for each title, so it has to wait until the categories have arrived and mPagers is
        // filled.
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(mPagers.get(position).getTitle());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mSaveClassifyPresenter.getSaveClassify(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The mediator is null if initView never ran. Detaching it unhooks it from the tab layout
        // and the pager.
        if (mMediator != null) {
            mMediator.detach();
        }
    }

    @Override
    public void getSaveClassifySuccess(List<DesignWorkClassifyDto> dtoList) {
        // The first tab is always the all-works page from the official source. Each category
        // follows in the order received, built from its cid, so three categories give four tabs.
        mPagers.add(new TabPager("全部", DecorationWorksFragment.newInstance(DecorationWorksFragment.FROM_OFFICIAL, DecorationWorksFragment.MODE_MULT)));
        for (DesignWorkClassifyDto dto : dtoList) {
            mPagers.add(new TabPager(dto.getName(), DecorationWorksFragment.newInstance(DecorationWorksFragment.MODE_MULT, dto.getCid())));
        }
        // The adapter gets the full list before the mediator attaches, so the tab count and the
        // page count match.
        mAdapter.setTabPagers(mPagers);
        mMediator.attach();
    }

    /**
     * On failure the pager stays empty and the mediator stays unattached, so no tabs are shown.
     */
    @Override
    public void getSaveClassifyError(String msg) {

    }
}
