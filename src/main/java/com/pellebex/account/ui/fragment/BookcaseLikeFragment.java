/*
 * Lists the users who liked a given user's bookcase, page by page, with pull-to-refresh and
 * load-more. A refresh sets page back to 1 and a load-more increments it; both call initData,
 * which requests that page for mUid. getLikerSuccess clears the adapter on page 1 and adds the new
 * rows. It then shows the no-data view when the adapter is empty. getLikerError rolls back the
 * page number so that the next attempt retries the same page. isLoadNoMore is set when a page
 * returns nothing and cleared on every success. While it is set, load-more only stops the spinner.
 */
package com.pellebex.account.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.FragmentShujiaLikeBinding;
import com.pellebex.account.model.dto.ShujiaLikeDto;
import com.pellebex.account.mvp.contract.BookcaseLikerContract;
import com.pellebex.account.mvp.presenter.BookcaseLikerPresenter;
import com.pellebex.account.ui.activity.ShujiaActivity;
import com.pellebex.account.ui.adapter.ShuJiaLIkeAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class BookcaseLikeFragment extends BaseMvpFragment<FragmentShujiaLikeBinding> implements BookcaseLikerContract.BookcaseLikerView {
    private ShuJiaLIkeAdapter mAdapter;
    private String mUid;
    private BookcaseLikerPresenter mBookcaseLikerPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shujia_like;
    }

    @Override
    protected Class<FragmentShujiaLikeBinding> getBindingClass() {
        return FragmentShujiaLikeBinding.class;
    }

    @Override
    public void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        // With no arguments bundle, the uid falls back to "0".
        mUid = getArguments() == null ? "0" : getArguments().getString("uid");
        if (TextUtils.isEmpty(mUid)) {
        }
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        presenterList.add(mBookcaseLikerPresenter = new BookcaseLikerPresenter(this));
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ShuJiaLIkeAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh only sets page to 1. isLoadNoMore stays as it is until the next success
                // clears it.
                page = 1;
                initData();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When earlier pages ran out, the request is skipped; both indicators are still
                // finished so that the footer spinner stops.
                if (isLoadNoMore) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } else {
                    page++;
                    initData();
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<ShujiaLikeDto>() {
            @Override
            public void onItemClicked(List<ShujiaLikeDto> items, int position) {
                ShujiaActivity.startActivity(mContext, items.get(position).getLikeuid());
            }
        });
    }

    /**
     * The page to request next; it starts at 1.
     */
    private int page = 1;

    @Override
    public void initData() {
        super.initData();
        mBookcaseLikerPresenter.getLiker(mUid, page);
    }

    private boolean isLoadNoMore;

    /**
     * Called after every success, with -1 when the list is null. A size of 0 or less marks the
     * data as exhausted. Example: if page 3 returns an empty list, isLoadNoMore becomes true and
     * the next pull-up makes no request.
     */
    private void onLoad(int newSize) {
        QLog.e("adfsdf", newSize);
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        if (newSize <= 0) {
            isLoadNoMore = true;
        }
    }

    @Override
    public void getLikerSuccess(List<ShujiaLikeDto> likeDtoList) {
        // A first page replaces the old rows instead of adding to them.
        if (page == 1) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }
        // It is cleared before onLoad so that only this response's size decides whether more pages
        // exist.
        isLoadNoMore =false;
        if (likeDtoList != null) {
            mAdapter.setData(likeDtoList, true);
            mAdapter.notifyDataSetChanged();
            onLoad(likeDtoList.size());
            if (mAdapter.getItems().size() == 0) {
                mBinding.llNodata.setVisibility(View.VISIBLE);
            } else {
                mBinding.llNodata.setVisibility(View.GONE);
                if (page == 1) {
                    // A fresh first page scrolls back to the top.
                    mBinding.recyclerView.smoothScrollToPosition(0);
                }
            }
        } else {
            onLoad(-1);
            if (mAdapter.getItems().size() == 0) {
                mBinding.llNodata.setVisibility(View.VISIBLE);
            } else {
                mBinding.llNodata.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getLikerError(String msg) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        // The page is rolled back so a retry asks for the same page. Example: a failed load-more
        // of page 3 sets page to 2, and the next pull-up asks for page 3 again. Page 1 is never
        // reduced.
        if (page > 1) {
            page--;
        }
        showErrorToast(msg);
    }
}
