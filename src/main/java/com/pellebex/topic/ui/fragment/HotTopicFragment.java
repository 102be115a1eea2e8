/*
 * Shows a paged list of topics for one of four categories, chosen by the "from" argument. The
 * first load and each pull-to-refresh request page 1. Load-more requests the page after the last
 * one received, unless the stored page info marks the end. The presenter replies through
 * getHotTopicListSuccess or getHotTopicListError. Both stop the refresh and load-more indicators,
 * and a success also stores the page info and passes the new data to the adapter. Tapping a row
 * opens the detail screen for that entry.
 */
package com.pellebex.topic.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.qmlikecommon.model.dto.BookStackADDto;
import com.pellebex.topic.R;
import com.pellebex.topic.databinding.FragmentHotTopicBinding;
import com.pellebex.topic.model.dto.HotTopicDto;
import com.pellebex.topic.mvp.contract.HotTopicContract;
import com.pellebex.topic.mvp.presenter.HotTopicPresenter;
import com.pellebex.topic.ui.activity.HotTopicDetailActivity;
import com.pellebex.topic.ui.adapter.HotTopicAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 热门/最新话题
 */
public class HotTopicFragment extends BaseMvpFragment<FragmentHotTopicBinding> implements HotTopicContract.HotTopicView {
    /**
     * Bundle key under which newInstance stores the category and init reads it back.
     */
    private static final String EXTRA_FROM = "from";
    public static final int FROM_NEWEST = 1;  // 最新
    public static final int FROM_WEEK = 2;  // 一周内热门
    private HotTopicAdapter mAdapter;
    private HotTopicPresenter mHotTopicPresenter;
    private int mFrom;
    /**
     * Page info from the latest successful response; it drives the end check and the next page
     * number for load-more.
     */
    private PageDto mPage;
    private BookStackADDto mAD;
    public static final int FROM_ALL = 3;  // 所有热门
    public static final int FROM_FOLLOW = 4;  // 关注

    public static HotTopicFragment newInstance(int from) {
        HotTopicFragment fragment = new HotTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_FROM, from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mHotTopicPresenter = new HotTopicPresenter(this));
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        // With no arguments at all the category is FROM_FOLLOW; if arguments exist without the
        // key, getInt yields 0, which matches no case in loadData, so no request is made.
        mFrom = getArguments() == null ? FROM_FOLLOW : getArguments().getInt(EXTRA_FROM);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_topic;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new HotTopicAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<HotTopicDto.DataBean>() {
            @Override
            public void onItemClicked(List<HotTopicDto.DataBean> data, int position) {
                HotTopicDetailActivity.start(mContext, data.get(position));
            }
        });
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When the stored page info marks the last page, the footer switches to its
                // no-more-data state instead of sending a request.
                if (CheckUtils.isLastPage(mPage)) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // The next page is one past the last received, so after page 2 arrives the
                    // request is for page 3.
                    loadData(CheckUtils.getPage(mPage) + 1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(1);
            }
        });

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(1);
    }

    /**
     * Sends the category constant straight to the presenter; a value outside the four constants
     * sends nothing.
     */
    private void loadData(int page) {
        switch (mFrom) {
            case FROM_ALL:
                mHotTopicPresenter.getHotTopicList(page, FROM_ALL);
                break;
            case FROM_FOLLOW:
                mHotTopicPresenter.getHotTopicList(page, FROM_FOLLOW);
                break;
            case FROM_NEWEST:
                mHotTopicPresenter.getHotTopicList(page, FROM_NEWEST);
                break;
            case FROM_WEEK:
                mHotTopicPresenter.getHotTopicList(page, FROM_WEEK);
                break;
        }
    }

    @Override
    protected Class<FragmentHotTopicBinding> getBindingClass() {
        return FragmentHotTopicBinding.class;
    }

    @Override
    public void getHotTopicListSuccess(HotTopicDto hotTopicDto) {
        // Both indicators are stopped whichever action started the request, so one handler serves
        // refresh and load-more.
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        if (hotTopicDto != null) {
            mPage = hotTopicDto.getPage();
            // The second argument is true only when the response is page 1, which sets a first
            // page apart from later pages.
            mAdapter.setData(hotTopicDto.getData(), mPage.getPage() == 1);
        } else {
            // A null response keeps the current list and only shows a toast.
            showErrorToast("获取不到数据哦~");
        }
    }

    @Override
    public void getHotTopicListError(String message) {
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        // The list and page info stay unchanged on error, so the next load-more asks for the same
        // page again.
        showErrorToast(message);
    }

}
