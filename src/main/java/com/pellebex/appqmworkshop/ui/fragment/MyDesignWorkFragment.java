/*
 * Shows a two-column staggered grid of design works for one user, either that user's own works
 * (mFrom == FROM_MY) or their collection (any other mFrom), fetched page by page through
 * DesignWorkPresenter. init reads the arguments, initView sets up the adapter and layout,
 * initListener wires item clicks and pull-to-refresh or load-more, and initData requests page 1.
 * Results return through getDesignWorkSuccess, which stores mPage so the next load-more can ask
 * for the following page. mPosition remembers the last opened item so that a later
 * DELETE_DECORATOR event removes that same row.
 */
package com.pellebex.appqmworkshop.ui.fragment;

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
import com.pellebex.appqmworkshop.R;
import com.pellebex.designlevel.databinding.FragmentMineBinding;
import com.pellebex.designlevel.ui.adapter.MineAdapter;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designworks.model.dto.DecorationWorkDto;
import com.pellebex.designworks.mvp.contract.DesignWorkContract;
import com.pellebex.designworks.mvp.presenter.DesignWorkPresenter;
import com.pellebex.designworks.ui.activity.DecorationWorkDetailActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyDesignWorkFragment extends BaseMvpFragment<FragmentMineBinding> implements DesignWorkContract.DesignWorkView {
    public static final int FROM_MY = 1;
    public static final int FROM_COLLECTION = 2;
    private String mUserId;
    private DesignWorkPresenter mDesignWorkPresenter;
    private PageDto mPage;
    private MineAdapter mAdapter;
    /**
     * -1 means no item is pending removal; set when a DecorationDto is opened and reset to -1
     * after it is removed.
     */
    private int mPosition = -1;
    /**
     * Only FROM_MY selects getDesignWork; every other value, not just FROM_COLLECTION, falls to
     * the collection request.
     */
    private int mFrom = FROM_MY;

    /**
     * The "USER_ID" and "EXTRA_FROM" keys written here are the ones init reads back, so both must
     * change together.
     */
    public static Fragment newInstance(String id, int from) {
        MyDesignWorkFragment fragment = new MyDesignWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", id);
        bundle.putInt("EXTRA_FROM", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Class<FragmentMineBinding> getBindingClass() {
        return FragmentMineBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        mUserId = arguments.getString("USER_ID");
        mFrom = arguments.getInt("EXTRA_FROM", FROM_MY);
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
        // With change animations off and zero duration, an updated item redraws in place instead
        // of crossfading.
        mBinding.recyclerView.getItemAnimator().setChangeDuration(0);
        // Automatic loading is off, so more pages load only through onLoadMore in the listener
        // below.
        mBinding.recyclerView.setEnableAutoLoadMore(false);
        mBinding.recyclerView.setAutoLoadMore(false);
        mBinding.recyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<MultipleDto>() {
            @Override
            public void onItemClicked(List<MultipleDto> data, int position) {
                // Only DecorationDto rows open the detail screen; other MultipleDto rows, such as
                // the one set on error, ignore taps.
                if (data.get(position) instanceof DecorationDto){
                    mPosition = position;
                    DecorationWorkDetailActivity.start(mContext, (DecorationDto) data.get(position));
                }
            }
        });
        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Once CheckUtils reports the last page, the footer switches to its no-more-data
                // state and no request is sent.
                if (CheckUtils.isLastPage(mPage)) {
                    mBinding.recyclerView.finishLoadMoreWithNoMoreData();
                    return;
                }
                if (mFrom == FROM_MY) {
                    // The next page is 1 when nothing has loaded yet, otherwise the current page
                    // plus one (page 2 loaded gives a request for 3).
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
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "LOGIN_SUCCESS":
            case "LOGOUT":
                loadData();
                break;
            case "DELETE_DECORATOR":
                // The bounds check guards against a stale index, for example after a reload left
                // fewer items than before.
                if (mPosition >= 0 && mPosition < mAdapter.getItemCount()) {
                    mAdapter.remove(mPosition);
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

    /**
     * Always requests page 1, so refresh, login and logout restart the list from the top.
     */
    private void loadData() {
        if (mFrom == FROM_MY) {
            mDesignWorkPresenter.getDesignWork("", "3", "", 1, mUserId);
        } else {
            mDesignWorkPresenter.getDesignWorkCollection(mUserId, 1);
        }
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        list.add(mDesignWorkPresenter = new DesignWorkPresenter(this));
    }

    @Override
    public void getDesignWorkSuccess(boolean refresh, DecorationWorkDto dto) {
        mPage = dto.getPage();
        if (mFrom == FROM_MY) {
            // Only the own-works list reports its total, or 0 when no page came back, through an
            // UPDATE_DYNAMIC_COUNT event.
            EventManager.post(new Event("UPDATE_DYNAMIC_COUNT", mPage == null ? 0 : mPage.getTotalSize()));
        }
        // The flag passed to setData comes from CheckUtils.isFirstPage(mPage), so a first-page
        // result is handled differently from a later page.
        mAdapter.setData(dto.getData(), CheckUtils.isFirstPage(mPage));
        mBinding.recyclerView.showData(mAdapter.getItemCount() > 0);
    }

    @Override
    public void getDesignWorkError(String error) {
        // On failure the adapter gets a single MultipleDto(1) with the flag true, and the refresh
        // or load-more indicator is finished.
        mAdapter.setData(new MultipleDto(1), true);
        mBinding.recyclerView.finish();
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
