/*
 * Shows the users the current account follows, with follow and unfollow buttons, numbered page
 * controls and an optional share flow. The title, URL and aid extras read in init are passed to
 * the adapter and are also used by share(). With a title present, a row tap opens a HintDialog,
 * and confirming it sends a message to that user. Without a title, a row tap opens the user's home
 * page. FollowPresenter results update the affected item's attention flag in place and redraw the
 * list. MyFollowPresenter results replace the adapter's page and data. Every result callback
 * dismisses the loading indicator.
 */
package com.pellebex.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivityMyFollowBinding;
import com.pellebex.account.mvp.contract.FollowerContract;
import com.pellebex.account.mvp.presenter.MyFollowPresenter;
import com.pellebex.account.ui.adapter.FollowAdapter;
import com.pellebex.common.adapter.MultiplePageAdapter;
import com.pellebex.common.dialog.HintDialog;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.mvp.contract.FollowContract;
import com.pellebex.common.mvp.contract.SendMessageContract;
import com.pellebex.common.mvp.presenter.FollowPresenter;
import com.pellebex.common.mvp.presenter.SendMessagePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @功能描述： 我关注的人
 */
@Route(path = "/account/MyFollowActivity")
public class MyFollowActivity extends BaseMvpActivity<ActivityMyFollowBinding> implements FollowContract.FollowView, SendMessageContract.SendMessageView, FollowerContract.FollowerView {
    private FollowAdapter mAdapter;
    private FollowPresenter mFollowPresenter;
    private SendMessagePresenter mSendMessagePresenter;
    private MyFollowPresenter mMyFollowPresenter;
    /**
     * Share extras. They stay null when the screen is opened through the no-argument
     * startActivity, and then share() only navigates.
     */
    private String mTitle, mUrl, mAid;

    public static void startActivity(Context context) {
        if (null != context) {
            context.startActivity(new Intent(context, MyFollowActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_follow;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle = getIntent().getStringExtra("EXTRA_TITLE");
        mUrl = getIntent().getStringExtra("EXTRA_URL");
        mAid = getIntent().getStringExtra("EXTRA_AID");
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("我的关注");
        mAdapter = new FollowAdapter(this, this);
        mAdapter.setTitle(mTitle);
        mAdapter.setContent(mUrl);
        mAdapter.setAid(mAid);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Auto load-more is off. Paging goes through the adapter's OnPageListener callbacks
        // instead of scrolling.
        mBinding.recyclerView.setEnableAutoLoadMore(false);
    }

    @Override
    protected void initData() {
        super.initData();
        mMyFollowPresenter.getMyFollowers(1);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mSendMessagePresenter = new SendMessagePresenter(this);
        mFollowPresenter = new FollowPresenter(this);
        presenters.add(mSendMessagePresenter);
        presenters.add(mFollowPresenter);
        // initData and every listener call mMyFollowPresenter, so they rely on it being assigned
        // here.
        presenters.add((mMyFollowPresenter = new MyFollowPresenter(this)));
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener<UserInfo>() {
            @Override
            public void onItemClicked(List<UserInfo> items, int position) {
                share(items.get(position));
            }
        });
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
            public void onUserAvatarClicked(IFollow user) {
                ARouter.getInstance().build("/design/DesignUserHomeActivity")
                        .withString("USER_ID", user.getUserId())
                        .navigation();

            }
        });
        // A refresh always reloads page 1, whatever page is currently shown.
        mBinding.recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mMyFollowPresenter.getMyFollowers(1);
            }
        });
        // Previous, next and direct jumps all simply request the page number the adapter hands
        // over.
        mAdapter.setOnPageListener(new MultiplePageAdapter.OnPageListener() {
            @Override
            public void onPre(int page) {
                mMyFollowPresenter.getMyFollowers(page);
            }

            @Override
            public void onNext(int page) {
                mMyFollowPresenter.getMyFollowers(page);
            }

            @Override
            public void onPage(int page) {
                mMyFollowPresenter.getMyFollowers(page);
            }
        });

    }

    /**
     * With a non-empty title, the send waits for the dialog's confirmation. An empty or missing
     * title turns a row tap into navigation to the user's home page.
     */
    private void share(UserInfo friend) {
        if (!TextUtils.isEmpty(mTitle)) {
            HintDialog dialog = new HintDialog();
            dialog.show(getSupportFragmentManager());
            dialog.setOnHintListener(new HintDialog.OnHintListener() {
                @Override
                public void onConfirm() {
                    StringBuilder messageContent = new StringBuilder();
                    int type = 0;
                    // The URL decides the message kind. An upload API path, or a URL ending in
                    // .txt, .rar or .zip, counts as a novel and is sent with type 7. Anything else
                    // is a post shared under the current account's nickname and is sent with type
                    // 1. For example, a URL ending in book.zip gives type 7.
                    if (mUrl.contains("upload/api_UploadFile") || mUrl.endsWith(".txt") || mUrl.endsWith(".rar") || mUrl.endsWith(".zip")) {
                        messageContent.append("好友分享了小说");
                        messageContent.append(mTitle);
                        messageContent.append("给你：");
                        messageContent.append(mUrl);
                        type = 1;
                    } else {
                        messageContent.append(AccountInfoManager.getInstance().getCurrentAccountNickName());
                        messageContent.append("分享了个帖子给你：");
                        messageContent.append(mUrl);
                    }
                    // Both kinds of message end with the same marker wrapping mAid.
                    messageContent.append("｛｛1|");
                    messageContent.append(mAid);
                    messageContent.append("｝｝");
                    // strip a trailing archive/text file extension from the title
                    String title = mTitle.replaceAll("\\.(rar|txt|zip)$", "");
                    // The recipient here is getUserId, while navigation to the home page uses
                    // getUid.
                    mSendMessagePresenter.sendMessage(title, messageContent.toString(), type == 1 ? 7 : 1, friend.getUserId());
                }
            });
        } else {
            ARouter.getInstance().build("/design/DesignUserHomeActivity").withString("USER_ID", friend.getUid()).navigation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mFollowPresenter) {
            mFollowPresenter.detachView();
        }
    }

    @Override
    protected Class<ActivityMyFollowBinding> getBindingClass() {
        return ActivityMyFollowBinding.class;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    public void followSuccess(IFollow follow) {
        dismissLoading();
        ((UserInfo) follow).setAttention("1");
        mAdapter.notifyDataSetChanged();
        showSuccessToast(R.string.follow_success_tip);
    }

    @Override
    public void followError(String error) {
        dismissLoading();
        showErrorToast(error);
    }

    @Override
    public void unFollowSuccess(IFollow follow) {
        dismissLoading();
        ((UserInfo) follow).setAttention("0");
        showSuccessToast(R.string.unfollow_success_tip);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void unFollowError(String error) {
        dismissLoading();
        showErrorToast(error);
    }

    @Override
    public void sendMessageSuccess() {
        dismissLoading();
        showSuccessToast("分享成功");
    }

    @Override
    public void sendMessageError(String error) {
        dismissLoading();
        showErrorToast(error);
    }

    @Override
    public void getMyFollowersSuccess(List<UserInfo> followers, PageDto page) {
        dismissLoading();
        // The page is set before the data, and setData is always told to replace. Each request
        // loads one whole page rather than appending to the list.
        mAdapter.setPage(page);
        mAdapter.setData(followers, true);
    }

    @Override
    public void getMyFollowersError(String error) {
        showErrorToast(error);
        dismissLoading();
    }
}
