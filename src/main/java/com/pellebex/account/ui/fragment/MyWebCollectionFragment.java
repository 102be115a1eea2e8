/*
 * Shows the user's saved web pages as a paged list loaded through CollectWebPresenter, which
 * reports back through getCollectWebSuccess/Error and deleteCollectionSuccess/Error. The paging
 * state is held in mPage and mTotalPage. The previous, next and jump controls change mPage and
 * request that page, and each successful response overwrites both fields from the returned
 * PageDto. Bus events switch the adapter into selection mode or ask for the selected items to be
 * deleted, and a successful delete clears the list and reloads page 1. In selection mode a click
 * toggles an item instead of opening it in WebActivity.
 */
package com.pellebex.account.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.FragmentMyWebcolletBinding;
import com.pellebex.account.model.dto.WebCollectDto;
import com.pellebex.account.mvp.contract.ICollectWebContract;
import com.pellebex.account.mvp.presenter.CollectWebPresenter;
import com.pellebex.account.ui.adapter.WebCollectionAdapter;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.ToastHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyWebCollectionFragment extends BaseMvpFragment<FragmentMyWebcolletBinding> implements ICollectWebContract.CollectWebView {

    private static final String TAG = "MyWebCollectionFragment";
    private CollectWebPresenter mCollectWebPresenter;
    private WebCollectionAdapter mAdapter;
    /**
     * mPage is the 1-based page on screen. mTotalPage stays 0 until a response carries a PageDto,
     * so until then the next button and the jump field refuse every request.
     */
    private int mPage = 1;
    private int mTotalPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_webcollet;
    }

    @Override
    protected Class<FragmentMyWebcolletBinding> getBindingClass() {
        return FragmentMyWebcolletBinding.class;
    }

    @Override
    protected void initView() {
        mAdapter = new WebCollectionAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Starts outside selection mode; initData resets this again in case the adapter already
        // exists.
        mAdapter.setSelect(false);
    }

    @Override
    protected void initData() {
        super.initData();
        if (mAdapter != null) {
            mAdapter.setSelect(false);
        }
        // The first load always asks for page 1, with an empty string as the second argument.
        mCollectWebPresenter.getCollectWeb(1, "");
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener<WebCollectDto>() {
            @Override
            public void onItemClicked(List<WebCollectDto> items, int position) {
                WebCollectDto item = items.get(position);
                // The selection flag is checked on every click: in selection mode only the clicked
                // row's flag flips and only that row is redrawn; otherwise the page opens through
                // the router with its URL and title as extras.
                if (mAdapter.isSelect()) {
                    item.toggle();
                    mAdapter.notifyItemChanged(position);
                } else {
                    ARouter.getInstance().build("/common/WebActivity")
                            .withString("EXTRA_URL", item.getUrl())
                            .withString("EXTRA_TITLE", item.getTitle())
                            .navigation();
                }
            }
        });

        // Load-more is turned off, so only pull-to-refresh fires here. Refresh resets mPage to 1
        // and empties the adapter before the request, so the list stays blank until the response
        // arrives.
        mBinding.layoutRefresh.setEnableLoadMore(false);
        mBinding.layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mCollectWebPresenter.getCollectWeb(1, "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                mAdapter.clear();
                mCollectWebPresenter.getCollectWeb(1, "");
            }
        });

        mBinding.tvBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The back control hides itself and returns to page 1.
                mBinding.tvBack.setVisibility(View.GONE);
                mCollectWebPresenter.getCollectWeb(1, "");
            }
        });

        mBinding.llPage.tvPre.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // On page 1 the request is refused with a toast, so mPage never drops below 1
                // through this button.
                if (mPage == 1) {
                    ToastHelper.showToast("已经是第一页了哦");
                    return;
                }
                mPage--;
                mCollectWebPresenter.getCollectWeb(mPage, "");
            }
        });

        mBinding.llPage.btnOk.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                String s = mBinding.llPage.etPage.getText().toString().trim();
                // Ignore empty or non-numeric page input
                int page;
                try {
                    page = Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    return;
                }
                // Only pages above the total are rejected, e.g. with mTotalPage 5 the input "7"
                // shows a toast, while "3" sets mPage to 3 and requests page 3.
                if (page > mTotalPage) {
                    ToastHelper.showToast("没有这一页哦");
                    return;
                }
                mPage = page;
                mCollectWebPresenter.getCollectWeb(mPage, "");
            }
        });

        mBinding.llPage.tvNext.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // With mTotalPage 5 and mPage 5 the click only shows a toast; with mPage 4 it
                // requests page 5.
                if (mPage >= mTotalPage) {
                    ToastHelper.showToast("已经是最后一页了");
                    return;
                }
                mPage++;
                mCollectWebPresenter.getCollectWeb(mPage, "");
            }
        });
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void onEventComing(Event e) {
        switch (e.getKey()) {
            case "MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT":
                // Only the fragment currently visible to the user applies the edit-state change,
                // so other tabs holding this fragment keep their mode; the event data must be a
                // Boolean.
                if (getUserVisibleHint()) {
                    mAdapter.setSelect((Boolean) e.getData());
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case "MY_COLLECTION_DELETE_EVENT":
                // Deletion is not limited to the visible fragment and sends whatever ids are
                // selected, which may be an empty list.
                mCollectWebPresenter.deleteCollection(getSelectIds());
                break;

        }
    }

    /**
     * Walks every adapter item in order and collects the ids of those whose select flag is set.
     */
    private List<String> getSelectIds() {
        List<WebCollectDto> items = mAdapter.getItems();
        List<String> ids = new ArrayList<>();
        for (WebCollectDto item : items) {
            if (item.isSelect()) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mCollectWebPresenter = new CollectWebPresenter(this));
    }

    @Override
    public void getCollectWebSuccess(List<WebCollectDto> weblist, PageDto pageDto) {
        // Ends the refresh animation, then scrolls to the top so a newly loaded page starts at its
        // first row.
        mBinding.layoutRefresh.finishRefresh();
        mBinding.recyclerView.scrollToPosition(0);
        mAdapter.notifyDataSetChanged();

        // Without a PageDto the previous page numbers are kept. The hint shows "current/total",
        // e.g. page 2 of 5 gives "2/5".
        if (pageDto != null) {
            mPage = pageDto.getPage();
            mTotalPage = pageDto.getTotalPage();
        }
        mBinding.llPage.etPage.setHint(String.valueOf(mPage) + "/" + mTotalPage);

        // A null list leaves the current rows in place; otherwise the adapter is emptied and
        // refilled with the new page.
        if (weblist != null) {
            mAdapter.clear();
            mAdapter.setData(weblist, true);
        }
    }

    @Override
    public void getCollectWebError(String msg) {
        //差错处理
        mBinding.layoutRefresh.finishRefresh();

    }

    @Override
    public void deleteCollectionSuccess() {
        // After a delete the list is cleared and reloaded from page 1, whatever page was being
        // shown.
        showSuccessToast("删除成功");
        mAdapter.clear();
        mCollectWebPresenter.getCollectWeb(1, "");

    }

    @Override
    public void deleteCollectionError(String msg) {
        showErrorToast("删除失败");
        mBinding.layoutRefresh.finishRefresh();
        mBinding.layoutRefresh.finishLoadMore();

    }

}
