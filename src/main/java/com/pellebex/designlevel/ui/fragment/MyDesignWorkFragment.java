/*
 * Lists either a user's own design works or the works they collected, in a two-column staggered
 * grid with pull-to-refresh and load-more. The from argument chooses which presenter call is made.
 * loadData always asks for page 1, while load-more asks for the page after mPage, which each
 * successful response replaces. Opening a work remembers its position so a later delete event can
 * remove that one entry. For the user's own works, every response posts the total count as an
 * UPDATE_DYNAMIC_COUNT event. Login and logout events reload from the first page.
 */
package com.pellebex.designlevel.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentMineBinding;
import com.pellebex.designlevel.ui.adapter.MineAdapter;
import com.pellebex.designworks.model.dto.DecorationWorkDto;
import com.pellebex.designworks.mvp.contract.DesignWorkContract;
import com.pellebex.designworks.mvp.presenter.DesignWorkPresenter;
import com.pellebex.designworks.ui.activity.DecorationWorkDetailActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 个人设计作品
 */
public class MyDesignWorkFragment extends BaseMvpFragment<FragmentMineBinding> implements DesignWorkContract.DesignWorkView {

    public static final int FROM_MY = 1;
    public static final int FROM_COLLECTION = 2;
    private DesignWorkPresenter mDesignWorkPresenter;
    private MineAdapter mAdapter;
    /**
     * Paging state from the last successful response. It is null until one arrives, and then
     * load-more starts at page 1.
     */
    private PageDto mPage;
    private String mUserId;
    /**
     * Position of the work last opened, or -1 when none. DELETE_DECORATOR uses it once and then
     * resets it.
     */
    private int mPosition = -1;
    private int mFrom = FROM_MY;

    public static Fragment newInstance(String userId, int from) {
        MyDesignWorkFragment fragment = new MyDesignWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", userId);
        bundle.putInt("EXTRA_FROM", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected Class<FragmentMineBinding> getBindingClass() {
        return FragmentMineBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle bundle) {
        super.init(savedInstanceState, bundle);
        mUserId = bundle.getString("USER_ID");
        // Any value other than FROM_MY is treated as the collection list in the branches below.
        mFrom = bundle.getInt("EXTRA_FROM", FROM_MY);
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new MineAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered layout from moving items between columns to fill
        // gaps.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        ((DefaultItemAnimator) mBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) mBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Item change animations are turned off and given zero duration, so a refreshed item is
        // redrawn in place without a cross-fade.
        mBinding.recyclerView.getItemAnimator().setChangeDuration(0);
        // Auto load-more is off on the refresh view, so the next page is requested only through
        // onLoadMore below.
        mBinding.recyclerView.setEnableAutoLoadMore(false);
        mBinding.recyclerView.setAutoLoadMore(false);
        mBinding.recyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<MultipleDto>() {
            @Override
            public void onItemClicked(List<MultipleDto> list, int position) {
                // The list holds MultipleDto, so the index and the type are both checked, and only
                // a DecorationDto opens the detail screen.
                if (list.size() > position && list.get(position) instanceof DecorationDto) {
                    mPosition = position;
                    DecorationWorkDetailActivity.start(mContext, (DecorationDto) list.get(position));
                }
            }
        });
        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // On the last page the footer is closed with no more data and no request is sent.
                if (CheckUtils.isLastPage(mPage)) {
                    mBinding.recyclerView.finishLoadMoreWithNoMoreData();
                    return;
                }
                if (mFrom == FROM_MY) {
                    // With no page yet it asks for page 1. Otherwise it asks for the page after
                    // the last one received, for example 3 after 2.
                    mDesignWorkPresenter.getDesignWork("", "3", "", mPage == null ? 1 : mPage.getPage() + 1, mUserId);
                } else {
                    mDesignWorkPresenter.getDesignWorkCollection(mUserId, mPage == null ? 1 : mPage.getPage() + 1);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "LOGIN_SUCCESS":
            case "LOGOUT":
                loadData();
                break;
            case "DELETE_DECORATOR":
                // The bounds check covers -1 and a list that shrank after a reload while the
                // detail screen was open.
                if (mPosition >= 0 && mPosition < mAdapter.getItemCount()) {
                    mAdapter.remove(mPosition);
                    // Reset so a second delete event cannot remove a different item.
                    mPosition = -1;
                }
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    private void loadData() {
        if (mFrom == FROM_MY) {
            mDesignWorkPresenter.getDesignWork("", "3", "", 1, mUserId);
        } else {
            mDesignWorkPresenter.getDesignWorkCollection(mUserId, 1);
        }
    }

    /**
     * 创建 Presenter
     */
    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mDesignWorkPresenter = new DesignWorkPresenter(this));
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void getDesignWorkSuccess(boolean refresh, DecorationWorkDto decorationWorkDto) {
        // mPage is stored before setData, so isFirstPage checks the page just received.
        mPage = decorationWorkDto.getPage();
        if (mFrom == FROM_MY) {
            // Posts 0 when the response carries no page data.
            EventManager.post(new Event("UPDATE_DYNAMIC_COUNT", mPage == null ? 0 : mPage.getTotalSize()));
        }
        mAdapter.setData(decorationWorkDto.getData(), CheckUtils.isFirstPage(mPage));
        // Shows the list when at least one item is loaded, otherwise the empty state.
        mBinding.recyclerView.showData(mAdapter.getItemCount() > 0);
    }

    @Override
    public void getDesignWorkError(String msg) {
        // mPage is left unchanged on error, so the count posted below repeats the last known
        // total, or 0 before any success.
        mBinding.recyclerView.showEmpty();
        mBinding.recyclerView.finish();
        if (mFrom == FROM_MY) {
            EventManager.post(new Event("UPDATE_DYNAMIC_COUNT", mPage == null ? 0 : mPage.getTotalSize()));
        }
    }

}
