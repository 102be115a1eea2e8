/*
 * Lets the user search for other users by keyword and follow or unfollow them from the results.
 * The keyboard search action and the search button both store the keyword, reset paging and call
 * searchUser, which sends keyword and page to SearchUserPresenter. Pull-to-refresh and load-more
 * reuse the stored keyword. Results and errors come back through the SearchUserView callbacks,
 * which fill the adapter and end the refresh layout's animations. Follow actions from the adapter
 * go through FollowPresenter, and its callbacks flip the matching row's follow flag in place.
 */
package com.pellebex.account.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivitySearchUserBinding;
import com.pellebex.account.mvp.contract.SearchUserContract;
import com.pellebex.account.mvp.presenter.SearchUserPresenter;
import com.pellebex.account.ui.adapter.SearchUserAdapter;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.mvp.contract.FollowContract;
import com.pellebex.common.mvp.presenter.FollowPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Route(path = "/account/SearchUserActivity")
public class SearchUserActivity extends BaseMvpActivity<ActivitySearchUserBinding> implements FollowContract.FollowView, SearchUserContract.SearchUserView {
    /**
     * Pull-to-refresh and a search started from the keyboard or the button set this to 1.
     */
    private int page;
    private SearchUserAdapter mAdapter;
    private FollowPresenter mFollowPresenter;
    private SearchUserPresenter mSearchUserPresenter;
    /**
     * Keyword of the last search started from the field. Refresh and load-more search with this
     * value, not with the field's current text.
     */
    private String mKeyword;




    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mFollowPresenter = new FollowPresenter(this));
        presenters.add(mSearchUserPresenter = new SearchUserPresenter(this));
    }

    @Override
    protected Class<ActivitySearchUserBinding> getBindingClass() {
        return ActivitySearchUserBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_user;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleText("搜索好友");

        mAdapter = new SearchUserAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }



    @Override
    protected void initListener() {
        super.initListener();
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request. If the request fails, searchUserError steps it
                // back, so the next load-more asks for the same page again.
                page++;
                searchUser();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                searchUser();
            }
        });

        mAdapter.setUserListener(new FollowUserListener<UserInfo>() {
            @Override
            public void onFollow(UserInfo userInfo) {
                mFollowPresenter.followUser(userInfo);

            }

            @Override
            public void onUnFollow(UserInfo userInfo) {
                mFollowPresenter.unFollowUser(userInfo);
            }

            @Override
            public void onUserAvatarClicked(UserInfo userInfo) {
                // Opens the tapped user's home screen through ARouter, passing the uid under
                // USER_ID.
                ARouter.getInstance().build("/design/DesignUserHomeActivity")
                        .withString("USER_ID", userInfo.getUid())
                        .navigation();
            }
        });

        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed by returning true; other editor actions
                // return false so their default handling runs. Checking the keyword here, before
                // searchUser, leaves the list and the empty view untouched when nothing was typed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = mBinding.etSearch.getText().toString();
                    page = 1;
                    if (TextUtils.isEmpty(mKeyword)) {
                        showErrorToast("请输入搜索内容");
                    } else {
                        // Shows the result list and hides the empty view before the request, so a
                        // new search starts from the list even if the last one showed no data.
                        mBinding.refreshLayout.setVisibility(View.VISIBLE);
                        mBinding.llNoData.setVisibility(View.GONE);
                        searchUser();
                    }
                    return true;
                }
                return false;
            }
        });


        // Mirrors the keyboard search action step for step, so a change to one belongs in both.
        mBinding.tvSearchUser.setOnClickListener(new SingleListener() {

            @Override
            public void onSingleClick(View v) {
                mKeyword = mBinding.etSearch.getText().toString();
                page = 1;
                if (TextUtils.isEmpty(mKeyword)) {
                    showErrorToast("请输入搜索内容");
                } else {
                    mBinding.refreshLayout.setVisibility(View.VISIBLE);
                    mBinding.llNoData.setVisibility(View.GONE);
                    searchUser();
                }
            }
        });


    }

    private void searchUser(){
        // Refresh and load-more also reach this method, using the stored keyword. An empty or
        // never-set keyword stops here with a toast, before showLoading and before any request.
        if (TextUtils.isEmpty(mKeyword)) {
            showErrorToast("请输入搜索内容");
            return;
        }
        showLoading();
        mSearchUserPresenter.searchUser(mKeyword, page);
    }

    @Override
    public void followSuccess(IFollow result) {
        dismissLoading();
        showSuccessToast(R.string.follow_success_tip);
        refreshFollowState(result);
    }

    // Toggles the follow state of the matching user in the list
    private void refreshFollowState(IFollow result){
        List<UserInfo> userInfoList = mAdapter.getItems();
        for (int i = 0; i < userInfoList.size(); i++) {
            // Matches rows by user id and stops at the first hit, redrawing only that row.
            if (TextUtils.equals(result.getUserId(), userInfoList.get(i).getUserId())) {
                // The new value is the opposite of the row's current isFollow, not a value read
                // from result: a followed row gets "0", an unfollowed one "1".
                userInfoList.get(i).setAttention(userInfoList.get(i).isFollow() ? "0" : "1");
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one started the request. The
     * count is only logged; -1 marks a null list or an error.
     */
    private void onLoad(int count) {
        QLog.e("adfsdf", count);
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void followError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void unFollowSuccess(IFollow result) {
        dismissLoading();
        showSuccessToast(R.string.unfollow_success_tip);
        refreshFollowState(result);
    }

    @Override
    public void unFollowError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void searchUserSuccess(List<UserInfo> userInfoList, int page) {
        dismissLoading();
        // Uses the page echoed back by the presenter, not the field, to decide whether to clear. A
        // page-1 result empties the adapter first and is then handed over with the same page==1
        // flag.
        if (page == 1) {
            mAdapter.clear();
        }
        if (userInfoList!=null){
            mAdapter.setData(userInfoList, page == 1);
            onLoad(userInfoList.size());
        } else {
            onLoad(-1);
            // Only a null list reaches this check. The empty view shows when the adapter holds no
            // rows, for example after a page-1 search that returned null.
            if (mAdapter.getItemCount()==0){
                mBinding.llNoData.setVisibility(View.VISIBLE);
            } else {
                mBinding.llNoData.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void searchUserError(String msg) {
        dismissLoading();
        // Rolls back the load-more increment so a retry asks for the same page. Page 1 is never
        // lowered; for example, failing on page 3 leaves page at 2.
        if (page > 1) {
            page--;
        }
        onLoad(-1);
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

}
