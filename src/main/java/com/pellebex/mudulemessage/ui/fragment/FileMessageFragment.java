/*
 * Shows conversation list 7 with pull-to-refresh and paging, fetching through
 * ConversationPresenter and receiving results through the ConversationView callbacks. Page 1 is
 * requested on every resume, when the fragment is shown again after being hidden, and on login or
 * message events while resumed. A successful response records its page info, passes the data to
 * the adapter, and toggles load-more and the empty view. Clicking a row opens ChatActivity and
 * posts HAS_UNREAD_MESSAGE.
 */
package com.pellebex.mudulemessage.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.mudulemessage.R;
import com.pellebex.mudulemessage.databinding.FragmentFileMessageBinding;
import com.pellebex.mudulemessage.model.dto.ConversationDto;
import com.pellebex.mudulemessage.mvp.contract.ConversationContract;
import com.pellebex.mudulemessage.mvp.presenter.ConversationPresenter;
import com.pellebex.mudulemessage.ui.activity.ChatActivity;
import com.pellebex.mudulemessage.ui.adapter.ConversationAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class FileMessageFragment extends BaseMvpFragment<FragmentFileMessageBinding> implements ConversationContract.ConversationView {

    /**
     * Assigned in createPresenter, which must have run before any loadData call.
     */
    private ConversationPresenter mFileMessagePresenter;
    private ConversationAdapter mAdapter;
    /**
     * Page info from the last successful response; while it is null, load-more requests page 1.
     */
    private PageDto mPage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_file_message;
    }

    @Override
    protected Class<FragmentFileMessageBinding> getBindingClass() {
        return FragmentFileMessageBinding.class;
    }

    @Override
    public void initView() {
        mAdapter = new ConversationAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches page 1, so returning to the screen restarts paging from the
        // beginning.
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    public void enableRefresh(boolean enable) {
        mBinding.layoutRefresh.setEnableRefresh(enable);
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "LOGIN_SUCCESS":
            case "NEW_MESSAGE":
            case "READED_MESSAGE":
                // Only a resumed fragment reloads here; a later onResume loads anyway.
                if (isResumed()) {
                    loadData();
                }
                break;
            default:
                break;
        }
    }

    private void loadData() {
        mFileMessagePresenter.getConversationList(7, 1);
    }

    @Override
    public void initListener() {
        mBinding.layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page after the last one received; if page 2 was last loaded, this
                // asks for page 3.
                mFileMessagePresenter.getConversationList(7, mPage != null ? mPage.getPage() + 1 : 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mFileMessagePresenter.getConversationList(7, 1);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<ConversationDto.DataBean>() {
            @Override
            public void onItemClicked(List<ConversationDto.DataBean> list, int position) {
                ChatActivity.start(mContext, list.get(position), list.get(position).getCategoryid());
                // Posted after starting the chat so other screens can update their unread state.
                EventManager.post(new Event("HAS_UNREAD_MESSAGE"));
            }
        });
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mFileMessagePresenter = new ConversationPresenter(this));
    }

    @Override
    public void getConversationListSuccess(ConversationDto dto) {
        mBinding.layoutRefresh.finishRefresh();
        mPage = dto.getPage();
        mBinding.layoutRefresh.finishLoadMore();
        // The flag is true only for page 1 responses, which the refresh, resume and event paths
        // all request.
        mAdapter.setData(dto.getData(), mPage != null && mPage.getPage() == 1);
        showData();
    }

    private void showData() {
        // Load-more is enabled only when the server reports more than one page; a total of 1
        // disables it.
        mBinding.layoutRefresh.setEnableLoadMore(mPage != null && mPage.getTotalPage() > 1);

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
        // On error the list keeps its current data; the empty view and the load-more setting are
        // still updated, and both refresh indicators are stopped.
        showData();
        mBinding.layoutRefresh.finishRefresh();
        mBinding.layoutRefresh.finishLoadMore();
    }
}
