/*
 * Shows the user's friends one page at a time and lets them follow, unfollow or open a friend's
 * home screen. FriendPresenter loads a page, which is page 1 from initData and afterwards
 * whichever page the adapter's pager asks for, and each result replaces the list. FollowPresenter
 * carries out follow and unfollow. Its success callbacks rewrite the attention flag on every row
 * whose uid matches, so the button state changes without reloading the page.
 */
package com.pellebex.account.ui.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivityMyFriendBinding;
import com.pellebex.account.model.dto.FriendDto;
import com.pellebex.account.mvp.contract.FriendContract;
import com.pellebex.account.mvp.presenter.FriendPresenter;
import com.pellebex.account.ui.adapter.FollowAdapter;
import com.pellebex.common.adapter.MultiplePageAdapter;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.mvp.contract.FollowContract;
import com.pellebex.common.mvp.presenter.FollowPresenter;

import java.util.List;

/**
 * 我的好友
 */
public class MyFriendFragment extends BaseMvpFragment<ActivityMyFriendBinding> implements FollowContract.FollowView, FriendContract.FriendView {

    private FollowAdapter mAdapter;
    private FollowPresenter mFollowPresenter;
    private FriendPresenter mFriendPresenter;
    private PageDto mPage = new PageDto();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_friend;
    }

    @Override
    protected Class<ActivityMyFriendBinding> getBindingClass() {
        return ActivityMyFriendBinding.class;
    }

    @Override
    protected void initView() {
        mAdapter = new FollowAdapter(mContext, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setRank(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // mFriendPresenter is assigned in createPresenter, so that has to run before this call.
        mFriendPresenter.getMyFriends(1);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnFollowListener(new FollowUserListener<IFollow>() {
            @Override
            public void onFollow(IFollow follow) {
                mFollowPresenter.followUser(follow);
            }

            @Override
            public void onUnFollow(IFollow follow) {
                mFollowPresenter.unFollowUser(follow);
            }

            @Override
            public void onUserAvatarClicked(IFollow follow) {
                ARouter.getInstance().build("/design/DesignUserHomeActivity")
                        .withString("USER_ID", follow.getUserId())
                        .navigation();
            }
        });
        // All three pager callbacks request the page number the adapter supplies in the same way,
        // whether it comes from previous, next or a direct jump.
        mAdapter.setOnPageListener(new MultiplePageAdapter.OnPageListener() {
            @Override
            public void onPre(int page) {
                mFriendPresenter.getMyFriends(page);
            }

            @Override
            public void onNext(int page) {
                mFriendPresenter.getMyFriends(page);
            }

            @Override
            public void onPage(int page) {
                mFriendPresenter.getMyFriends(page);
            }
        });
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mFollowPresenter = new FollowPresenter(this));
        presenters.add(mFriendPresenter = new FriendPresenter(this));
    }

    @Override
    public void followSuccess(IFollow follow) {
        showSuccessToast("关注成功");
        // Matching rows are updated first. For a UserInfo, the object passed in also gets
        // attention "1", and notifyDataSetChanged then rebinds all rows.
        changeFollowState(follow.getUserId(), true);
        if (follow instanceof UserInfo) {
            ((UserInfo) follow).setAttention("1");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Each row's uid is turned into a string by concatenation and compared with id, so uid 42
     * matches id "42". There is no break, so every matching row is set to "1" or "0" and notified
     * on its own.
     */
    private void changeFollowState(String id, boolean isFollowed) {
        for (int i = 0; i < mAdapter.getItems().size(); i++) {
            if (TextUtils.equals(mAdapter.getItems().get(i).getUid() + "", id)) {
                mAdapter.getItems().get(i).setAttention(isFollowed ? "1" : "0");
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void followError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void unFollowSuccess(IFollow follow) {
        // Unlike followSuccess, there is no full refresh here, because the notifyItemChanged calls
        // inside changeFollowState redraw the changed rows.
        changeFollowState(follow.getUserId(), false);
        showSuccessToast("取消关注成功");
    }

    @Override
    public void unFollowError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void getMyFriendsSuccess(List<FriendDto> list, PageDto page) {
        // The adapter's list is replaced with the friends of the requested page.
        mAdapter.setData(list, true);
    }

    @Override
    public void getMyFriendsError(String msg) {
        showErrorToast(msg);
    }
}
