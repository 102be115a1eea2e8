/*
 * Lists the current user's friends as FriendDto rows, with pull-to-refresh and load-more through
 * FriendPresenter. The adapter is created and attached in init, and initView only sets the title.
 * getMyFriendsSuccess stores the PageDto, which onLoadMore uses to stop at the last page or to
 * request the next one.
 */
package com.pellebex.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivityMyFriendBinding;
import com.pellebex.account.model.dto.FriendDto;
import com.pellebex.account.mvp.contract.FriendContract;
import com.pellebex.account.mvp.presenter.FriendPresenter;
import com.pellebex.account.ui.adapter.MyFriendAdapter;
import com.pellebex.common.model.dto.PageDto;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyFriendActivity extends BaseMvpActivity<ActivityMyFriendBinding> implements FriendContract.FriendView {
    private MyFriendAdapter mAdapter;
    private FriendPresenter mFriendPresenter;
    /**
     * Page descriptor from the latest success. It is null before the first load, in which case
     * load-more requests page 1.
     */
    private PageDto mPage;

    public static void startActivity(Context context) {
        if (null != context) {
            context.startActivity(new Intent(context, MyFriendActivity.class));
        }
    }

    @Override
    protected Class<ActivityMyFriendBinding> getBindingClass() {
        return ActivityMyFriendBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_friend;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("我的朋友");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mAdapter = new MyFriendAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // initData and both refresh callbacks call mFriendPresenter, so they rely on it being
        // assigned here.
        presenters.add((mFriendPresenter = new FriendPresenter(this)));
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops once the current page reaches the total page count, e.g. page 3 of 3.
                // Otherwise it requests the current page plus one, e.g. page 2 after page 1.
                if (mPage != null && mPage.getPage() >= mPage.getTotalPage()) {
                    mBinding.recyclerView.finishLoadMoreWithNoMoreData();
                } else {
                    int page = 1;
                    if (mPage != null) {
                        page = mPage.getPage() + 1;
                    }
                    mFriendPresenter.getMyFriends(page);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mFriendPresenter.getMyFriends(1);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mFriendPresenter.getMyFriends(1);
    }

    @Override
    public void getMyFriendsSuccess(List<FriendDto> friendDtos, PageDto page) {
        mPage = page;
        // Page 1, or a missing page descriptor, replaces the list. Later pages pass false to
        // setData.
        mAdapter.setData(friendDtos, page == null || page.getPage() == 1);
        // The data view is shown only when the server reports a total above zero. A null page
        // shows the empty state even if rows were returned.
        mBinding.recyclerView.showData(page != null && page.getTotal() > 0);
    }

    @Override
    public void getMyFriendsError(String error) {
        showErrorToast(error);
        mBinding.recyclerView.showError();
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
