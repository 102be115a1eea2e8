/*
 * Fills a refreshable list of system messages from ConversationPresenter, which createPresenter
 * builds and registers. initData and pull-to-refresh ask for page 1, and load-more asks for the
 * page after mPage, always with 2 as the first argument. On success the page number reported back
 * is stored, and the adapter is told whether the data is page 1. Item taps reach the adapter's
 * listener and are routed through ARouter paths to a post detail screen or a web page. Each
 * successful load also posts a NEW_MESSAGE event on EventManager.
 */
package com.pellebex.mudulemessage.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.pellebex.mudulemessage.R;
import com.pellebex.mudulemessage.databinding.ActivityMessageNotificationBinding;
import com.pellebex.mudulemessage.model.dto.ConversationDto;
import com.pellebex.mudulemessage.model.dto.MessageFileDto;
import com.pellebex.mudulemessage.mvp.contract.ConversationContract;
import com.pellebex.mudulemessage.mvp.presenter.ConversationPresenter;
import com.pellebex.mudulemessage.ui.adapter.MessageAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Shows system messages. Refresh and the first load request page 1; load-more requests the next page.
 */
public class MessageNotificationActivity extends BaseMvpActivity<ActivityMessageNotificationBinding> implements ConversationContract.ConversationView {
    private MessageAdapter mAdapter;
    private ConversationPresenter mConversationPresenter;
    /**
     * This is the page number the server last reported, not the last one requested, and load-more
     * builds its next request from it. It starts at 1 before any response arrives.
     */
    private int mPage = 1;

    public static void startActivity(Context context) {
        // A null context starts nothing instead of failing.
        if (context != null) {
            Intent intent = new Intent(context, MessageNotificationActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected Class<ActivityMessageNotificationBinding> getBindingClass() {
        return ActivityMessageNotificationBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_notification;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("系统消息");
        // initListener dereferences mAdapter, so it relies on initView having created it first.
        mAdapter = new MessageAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
        // Uses the same arguments as the refresh handler below.
        mConversationPresenter.getConversationList(2, 1);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mConversationPresenter = new ConversationPresenter(this);
        presenters.add(mConversationPresenter);
    }

    @Override
    public void initListener() {
        mAdapter.setOnChatListener(new MessageAdapter.OnChatListener() {
            @Override
            public void onPostDetail(String tid) {
                ARouter.getInstance()
                        .build("/invitation/PostDetailActivity")
                        .withInt("EXTRA_TID", NumberUtils.toInt(tid))
                        .withInt("EXTRA_FID", 0)
                        .navigation();
            }


            @Override
            public void onLink(String url) {
                ARouter.getInstance()
                        .build("/common/WebActivity")
                        .withString("EXTRA_URL", url)
                        .navigation();
            }

            @Override
            public void onDownload(MessageFileDto.DataBean url) {

            }
        });
        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page after the last confirmed one; for example, once page 3 has
                // loaded, this asks for page 4.
                mConversationPresenter.getConversationList(2, mPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mConversationPresenter.getConversationList(2, 1);
            }
        });
    }


    @Override
    public void getConversationListSuccess(ConversationDto data) {
        // Posted before the list changes, on every success, including refreshes and load-more.
        EventManager.post(new Event("NEW_MESSAGE"));
        // For example, a load-more answered with page 2 sets mPage to 2, and setData receives
        // false because the data is not page 1.
        mPage = data.getPage().getPage();
        mAdapter.setData(data.getData(), mPage == 1);
        // Checks the adapter's contents after setData rather than the rows just received.
        if (mAdapter.isEmpty()) {
            mBinding.recyclerView.showEmpty();
        } else {
            mBinding.recyclerView.showData();
        }
    }

    @Override
    public void getConversationListError(int code, String message) {
        // Every failure switches to the empty state; the code and message are not shown to the
        // user.
        mBinding.recyclerView.showEmpty();
    }
}
