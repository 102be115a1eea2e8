/*
 * Shows conversations from three categories in one list, with pull-to-refresh, load-more and an
 * empty view. loadData clears the adapter for page 1 and sends one ConversationPresenter request
 * per category with the same page number. Each answer comes back through
 * getConversationListSuccess or getConversationListError and feeds the same adapter. mPage keeps
 * the page info of the last response handled and sets the page for the next load-more. Tapping an
 * entry opens ChatActivity with that entry's category id as the message type.
 */
package com.pellebex.mudulemessage.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.mudulemessage.R;
import com.pellebex.mudulemessage.databinding.ActivityLikeMessageBinding;
import com.pellebex.mudulemessage.model.dto.ConversationDto;
import com.pellebex.mudulemessage.mvp.contract.ConversationContract;
import com.pellebex.mudulemessage.mvp.presenter.ConversationPresenter;
import com.pellebex.mudulemessage.ui.adapter.ConversationAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class LikeMessageActivity extends BaseMvpActivity<ActivityLikeMessageBinding> implements ConversationContract.ConversationView {
    private ConversationAdapter mAdapter;
    private ConversationPresenter mConversationPresenter;
    /**
     * Paging info from the last successful response of any of the three categories; it is null
     * before the first one, and load-more then asks for page 1.
     */
    private PageDto mPage;

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, LikeMessageActivity.class));
        }
    }

    @Override
    protected Class<ActivityLikeMessageBinding> getBindingClass() {
        return ActivityLikeMessageBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_like_message;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("喜欢/关注/点赞");
        mAdapter = new ConversationAdapter(mActivity, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        list.add(mConversationPresenter = new ConversationPresenter(this));
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(1);
    }

    /**
     * Page 1 clears the adapter first, so a refresh rebuilds the list. Categories 8, 10 and 9 are
     * then requested in that order with one shared page number, and each response calls back on
     * its own.
     */
    private void loadData(int page) {
        if (page == 1) {
            mAdapter.clear();
        }
        mConversationPresenter.getConversationList(8, page);
        mConversationPresenter.getConversationList(10, page);
        mConversationPresenter.getConversationList(9, page);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener<ConversationDto.DataBean>() {
            @Override
            public void onItemClicked(List<ConversationDto.DataBean> dataList, int position) {
                // The tapped entry's category id becomes ChatActivity's message type, and
                // HAS_UNREAD_MESSAGE is posted after the launch.
                ChatActivity.start(mContext, dataList.get(position), dataList.get(position).getCategoryid());
                EventManager.post(new Event("HAS_UNREAD_MESSAGE"));
            }
        });

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(mPage != null ? mPage.getPage() + 1 : 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(1);
            }
        });
    }

    @Override
    public void getConversationListSuccess(ConversationDto data) {
        // Both indicators are finished because this one callback serves refresh and load-more
        // alike. The empty view is chosen after the adapter has taken the data, so it shows only
        // when the adapter holds nothing after this response.
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        mPage = data.getPage();
        mAdapter.setData(data.getData(), false);
        if (mAdapter.isEmpty()) {
            mBinding.llEmpty.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
        } else {
            mBinding.llEmpty.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getConversationListError(int code, String msg) {
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        // Error code 40000 leaves the list and views as they are; any other code clears the
        // adapter and shows the empty view.
        if (code != 40000) {
            mBinding.llEmpty.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
            mAdapter.clear();
        }
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        if (TextUtils.equals(event.getKey(), "NEW_MESSAGE")) {
            // Every NEW_MESSAGE event reloads all three categories from page 1, whoever sent the
            // message.
            loadData(1);
        }
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }
}
