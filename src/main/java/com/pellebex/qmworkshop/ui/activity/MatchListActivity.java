package com.pellebex.qmworkshop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.ui.adapter.MineAdapter;
import com.pellebex.designworks.model.dto.DecorationWorkDto;
import com.pellebex.designworks.mvp.contract.DesignWorkContract;
import com.pellebex.designworks.mvp.presenter.DesignWorkPresenter;
import com.pellebex.designworks.ui.activity.DecorationWorkDetailActivity;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ActivityMatchListBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Shows the works for one task id and cid as a paged, two-column staggered grid. When a
 * DELETE_DECORATOR event arrives, the work last opened from here is removed from the grid.
 */
public class MatchListActivity extends BaseMvpActivity<ActivityMatchListBinding> implements DesignWorkContract.DesignWorkView {
    private MineAdapter mAdapter;
    private PageDto mPage;
    private DesignWorkPresenter mDesignWorkPresenter;
    private String mTaskId;
    private String mCId;
    private String mName;
    private String mDesc;
    /**
     * Adapter index of the work last opened for detail. -1 means none is pending. It is set on
     * click and cleared once DELETE_DECORATOR removes that item.
     */
    private int mPosition = -1;

    /**
     * pid is stored as EXTRA_TASK_ID. name becomes the title and desc fills tvDesc.
     */
    public static void start(Context context, String name, String desc, String pid, String cid) {
        Intent intent = new Intent(context, MatchListActivity.class);
        intent.putExtra("EXTRA_CID", cid);
        intent.putExtra("EXTRA_TASK_ID", pid);
        intent.putExtra("EXTRA_NAME", name);
        intent.putExtra("EXTRA_DESC", desc);
        context.startActivity(intent);
    }

    @Override
    protected Class<ActivityMatchListBinding> getBindingClass() {
        return ActivityMatchListBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_list;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.tvTitle;
    }

    @Override
    protected boolean immersionBarEnable() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTaskId = getIntent().getStringExtra("EXTRA_TASK_ID");
        mCId = getIntent().getStringExtra("EXTRA_CID");
        mName = getIntent().getStringExtra("EXTRA_NAME");
        mDesc = getIntent().getStringExtra("EXTRA_DESC");
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new MineAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        // With no gap handling, items stay in their spans after scrolling instead of being moved
        // between the two columns.
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        ((DefaultItemAnimator)mBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator)mBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are off and take zero time, so updating an item redraws it in place
        // without a cross-fade.
        mBinding.recyclerView.getItemAnimator().setChangeDuration(0);
        // Load-more only runs when the user pulls up, not when the list reaches its end.
        mBinding.recyclerView.setEnableAutoLoadMore(false);
        mBinding.recyclerView.setAutoLoadMore(false);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mBinding.tvDesc.setText(mDesc);
        mBinding.tvTitle.setText(mName);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<MultipleDto>() {
            @Override
            public void onItemClicked(List<MultipleDto> data, int position) {
                // A stale or out-of-range position is ignored.
                if (data.size() <= position) {
                    return;
                }
                if (data.get(position) instanceof DecorationDto) {
                    // The index is kept so that a later delete event can remove this exact item.
                    mPosition = position;
                    DecorationWorkDetailActivity.start(mContext, (DecorationDto) data.get(position));
                }
            }
        });

        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // On the last page, the footer switches to "no more data" and no request is sent.
                if (CheckUtils.isLastPage(mPage)) {
                    mBinding.recyclerView.finishLoadMoreWithNoMoreData();
                    return;
                }
                // The next page is the last received page + 1, or 1 if no page has arrived yet.
                // For example, after page 2 the request is for page 3.
                mDesignWorkPresenter.getEntrustWorks(mTaskId, mCId, mPage != null ? mPage.getPage() + 1 :1);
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
            // The account changed, so the list is reloaded from page 1.
            case "LOGIN_SUCCESS":
            case "LOGOUT":
                loadData();
                break;
            case "DELETE_DECORATOR":
                // The range check keeps remove() valid if the list shrank or was reloaded
                // meanwhile. Resetting to -1 stops a repeated event from removing another item.
                if(mPosition >= 0 && mPosition < mAdapter.getItemCount()) {
                    mAdapter.remove(mPosition);
                    mPosition = -1;
                }
                break;
                default:
                    break;
        }
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    /**
     * This always requests page 1, so the response replaces the list.
     */
    private void loadData() {
        mDesignWorkPresenter.getEntrustWorks(mTaskId, mCId, 1);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        presenterList.add(mDesignWorkPresenter = new DesignWorkPresenter(this));
    }

    @Override
    public void getDesignWorkSuccess(boolean isFirstPage, DecorationWorkDto demandWorkDto) {
        mPage = demandWorkDto.getPage();
        // Replace or append is decided from the returned page, not from the isFirstPage argument.
        mAdapter.setData(demandWorkDto.getData(), CheckUtils.isFirstPage(mPage));
        mBinding.recyclerView.showData(mAdapter.getItemCount() > 0);
    }

    @Override
    public void getDesignWorkError(String error) {
        // Any error shows the empty state and stops the refresh and load-more indicators.
        mBinding.recyclerView.showEmpty();
        mBinding.recyclerView.finish();
    }
}
