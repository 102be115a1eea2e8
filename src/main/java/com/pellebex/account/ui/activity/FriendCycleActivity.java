/*
 * Shows the friend activity feed of posts in a PostAdapter, and lets the user open a post or
 * follow and unfollow its author. initData requests page 1 once through FriendDynamicPresenter,
 * and each result replaces the whole adapter contents. Follow requests go to FollowPresenter. Its
 * success callbacks cast the returned IFollow back to Tiezi and flip the follow flag on every post
 * by that author.
 */
package com.pellebex.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivityFriendCycleBinding;
import com.pellebex.account.mvp.contract.FriendDynamicContract;
import com.pellebex.account.mvp.presenter.FriendDynamicPresenter;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.mvp.contract.FollowContract;
import com.pellebex.common.mvp.presenter.FollowPresenter;
import com.pellebex.qmlikecommon.model.dto.Tiezi;
import com.pellebex.qmlikecommon.ui.adapter.PostAdapter;

import java.util.List;

public class FriendCycleActivity extends BaseMvpActivity<ActivityFriendCycleBinding>
        implements FriendDynamicContract.FriendDynamicView, FollowContract.FollowView {


    private String mFrom = "";
    private PostAdapter mAdapter;
    private FriendDynamicPresenter mFriendDynamicPresenter;
    private FollowPresenter mFollowPresenter;

    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, FriendCycleActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_cycle;
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        mFollowPresenter = new FollowPresenter(this);
        list.add(mFollowPresenter);
        mFriendDynamicPresenter = new FriendDynamicPresenter(this);
        list.add(mFriendDynamicPresenter);
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new PostAdapter(this, "");
        mBinding.pageList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only page 1 is ever requested on this screen.
        mFriendDynamicPresenter.getFriendDynamic(1);
    }

    @Override
    public void initListener() {

        mAdapter.setOnItemClickListener(new OnItemClickListener<Tiezi>() {
            @Override
            public void onItemClicked(List<Tiezi> list, int current_position) {
                // Taps are ignored while the adapter has item clicks disabled.
                if (!mAdapter.isEnableItemClick()) {
                    return;
                }
                Tiezi tiezi = list.get(current_position);
                // In selection mode, a tap toggles the post's selected flag instead of opening the
                // post.
                if (mAdapter.isSelect()) {
                    tiezi.toggleSelect();
                    mAdapter.notifyItemChanged(current_position);
                } else {
                    if (TextUtils.isEmpty(mFrom)) {
                        mFrom = tiezi.getForumStr();
                    }
                    // Opens the post detail screen by ARouter path with the post id, forum id and
                    // tag.
                    ARouter.getInstance().build("/invitation/PostDetailActivity")
                            .withInt("EXTRA_TID", tiezi.getTid())
                            .withInt("EXTRA_FID", tiezi.getFid())
                            .withString("EXTRA_TAG", tiezi.getTag())
                            .navigation();
                }
            }
        });

        mAdapter.setOnTieZiListener(new PostAdapter.OnTieZiListener() {
            @Override
            public void onFollow(Tiezi tiezi) {
                // The post itself is passed to the presenter as the follow target.
                mFollowPresenter.followUser(tiezi);
            }

            @Override
            public void onUnFollow(Tiezi tiezi) {
                mFollowPresenter.unFollowUser(tiezi);
            }
        });

    }

    @Override
    protected Class<ActivityFriendCycleBinding> getBindingClass() {
        return ActivityFriendCycleBinding.class;
    }

    @Override
    public void followSuccess(IFollow result) {
        dismissLoading();
        showSuccessToast(R.string.follow_success_tip);
        // The cast requires the result to be a Tiezi; any other IFollow implementation would throw
        // ClassCastException here.
        refreshData((Tiezi) result);
    }

    @Override
    public void followError(String tip) {
        dismissLoading();
        showErrorToast(tip);
    }

    @Override
    public void unFollowSuccess(IFollow result) {
        dismissLoading();
        showSuccessToast(R.string.unfollow_success_tip);
        refreshData((Tiezi) result);
    }

    @Override
    public void unFollowError(String tip) {
        dismissLoading();
        showErrorToast(tip);
    }

    /**
     * Matches by author id and inverts attention on every matching post, then redraws the whole
     * list. Example: three posts by one author with attention true all become "0". If nothing
     * matches, only the redraw happens.
     */
    private void refreshData(Tiezi result) {
        List<Tiezi> tieziList = mAdapter.getItems();
        for (int i = 0; i < tieziList.size(); i++) {
            if (TextUtils.equals(tieziList.get(i).getAuthorid(), result.getAuthorid())) {
                Tiezi tiezi = tieziList.get(i);
                tieziList.get(i).setAttention((tiezi.getAttention() ? "0" : "1"));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFriendDynamicSuccess(List<Tiezi> tiezis) {
        // Each result replaces the list, so nothing accumulates across calls.
        mAdapter.setData(tiezis,true);
    }

    @Override
    public void getFriendDynamicError(String error) {
        showErrorToast(error);
    }
}
