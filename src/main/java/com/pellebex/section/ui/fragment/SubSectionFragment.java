/*
 * Shows a paged list of posts for one section in a pull-to-refresh list, and lets the user follow
 * or unfollow post authors from it. The arguments read in init fix the section id, the extra id,
 * the source flag and a name. initData asks SectionListPresenter for page 1, and refresh and
 * load-more ask again with the same filters. Results arrive in getSectionListSuccess, which stores
 * the page for later paging. Follow actions go through FollowPresenter, and on success refreshData
 * flips the attention flag on the matching rows.
 */
package com.pellebex.section.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.mvp.contract.FollowContract;
import com.pellebex.common.mvp.presenter.FollowPresenter;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.qmlikecommon.model.dto.Tiezi;
import com.pellebex.qmlikecommon.ui.adapter.PostAdapter;
import com.pellebex.section.R;
import com.pellebex.section.databinding.FragmentSubSectionBinding;
import com.pellebex.section.mvp.contract.SectionListContract;
import com.pellebex.section.mvp.presenter.SectionListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SubSectionFragment extends BaseMvpFragment<FragmentSubSectionBinding> implements FollowContract.FollowView, SectionListContract.SectionListView {
    private PostAdapter mAdapter;
    private int mFid;
    /**
     * Source flag from the arguments. A value of 1 sends an empty filter to the section query. Any
     * other value, including the 0 that a missing key yields, sends "digest".
     */
    private int mFrom;
    private String mId;
    /**
     * Label passed as EXTRA_FROM when a post is opened. If it is empty, it is filled from the
     * forum of the first clicked post and then kept for every later click.
     */
    private String mName;
    /**
     * Last page returned by the presenter. It is null until the first success, and while it is
     * null, load-more asks for page 1.
     */
    private PageDto mPage;
    private FollowPresenter mFollowPresenter;
    private SectionListPresenter mSectionPresenter;

    @Override
    protected void init(Bundle savedInstanceState, final Bundle bundle) {
        super.init(savedInstanceState, bundle);
        // Bundle getters return null for a missing string key and 0 for a missing int key, so
        // absent arguments become null ids or a zero section id.
        mId = bundle.getString("EXTRA_ID");
        mFid = bundle.getInt("EXTRA_FID");
        mFrom = bundle.getInt("EXTRA_FROM");
        mName = bundle.getString("EXTRA_NAME");
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load starts at page 1 with the same section id, extra id and filter that
        // refresh and load-more use; the last argument is always empty.
        mSectionPresenter.getSectionList(String.valueOf(mFid), 1, mId, mFrom == 1 ? "" : "digest", "");
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Each presenter is stored in its field as a side effect of being added, so both fields
        // stay null until this method runs.
        presenters.add(mFollowPresenter = new FollowPresenter(this));
        presenters.add(mSectionPresenter = new SectionListPresenter(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_section;
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // scrollToPosition jumps to the first row without animating; any other event key gets only
        // the base handling.
        if(event.getKey().equals("SCROLL_TOP")){
            mBinding.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<Tiezi>() {
            @Override
            public void onItemClicked(List<Tiezi> items, int position) {
                if (!mAdapter.isEnableItemClick()) {
                    return;
                }
                final Tiezi item = items.get(position);
                if(mAdapter.isSelect()){
                    item.toggleSelect();
                    mAdapter.notifyItemChanged(position);
                }else{
                    if (TextUtils.isEmpty(mName)) {
                        mName = item.getForumStr();
                    }
                    ARouter.getInstance().build("/invitation/PostDetailActivity")
                            .withInt("EXTRA_TID", item.getTid())
                            .withInt("EXTRA_FID", item.getFid())
                            .withString("EXTRA_TAG", item.getTag())
                            .withString("EXTRA_FROM", mName)
                            .navigation();
                }
            }
        });

        mAdapter.setOnTieZiListener(new PostAdapter.OnTieZiListener() {
            @Override
            public void onFollow(Tiezi item) {
                mFollowPresenter.followUser(item);
            }

            @Override
            public void onUnFollow(Tiezi item) {
                mFollowPresenter.unFollowUser(item);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<Tiezi>() {
            @Override
            public void onItemClicked(List<Tiezi> items, int position) {
                if (!mAdapter.isEnableItemClick()) {
                    return;
                }
                final Tiezi item = items.get(position);
                // In selection mode a tap only toggles the post's selected state and redraws that
                // one row; navigation happens only when selection mode is off.
                if(mAdapter.isSelect()){
                    item.toggleSelect();
                    mAdapter.notifyItemChanged(position);
                }else{
                    if (TextUtils.isEmpty(mName)) {
                        mName = item.getForumStr();
                    }
                    // Opens the post detail screen by route and passes the post's tid, fid and
                    // tag, with mName as the source label.
                    ARouter.getInstance().build("/invitation/PostDetailActivity")
                            .withInt("EXTRA_TID", item.getTid())
                            .withInt("EXTRA_FID", item.getFid())
                            .withString("EXTRA_TAG", item.getTag())
                            .withString("EXTRA_FROM", mName.toString())
                            .navigation();
                }
            }
        });

        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // On the last page the footer is closed with no-more-data and no request is sent.
                // Otherwise the next page is the stored page plus one, for example page 3 after
                // page 2 has loaded.
                if(CheckUtils.isLastPage(mPage)){
                    mBinding.recyclerView.finishLoadMoreWithNoMoreData();
                }else{
                    mSectionPresenter.getSectionList(String.valueOf(mFid), mPage == null ? 1 : mPage.getPage() + 1, mId, mFrom == 1 ? "" : "digest", "");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the success callback sees page 1 and passes true
                // to setData.
                mSectionPresenter.getSectionList(String.valueOf(mFid), 1, mId, mFrom == 1 ? "" : "digest", "");
            }
        });
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected Class<FragmentSubSectionBinding> getBindingClass() {
        return FragmentSubSectionBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter is created here and initListener dereferences it, so initView has to run
        // before initListener.
        mAdapter = new PostAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void refreshData(IFollow follow){
        // Every loaded post is scanned, because the same author can appear on several rows; each
        // match is flipped and redrawn.
        List<Tiezi> items = mAdapter.getItems();
        for(int i = 0; i < items.size(); i++){
            Tiezi tiezi = items.get(i);
            if(TextUtils.equals(tiezi.getAuthorid(), follow.getUserId())){
                // The flag is toggled from its current value rather than set, so a true row
                // becomes "0" and a false row becomes "1".
                items.get(i).setAttention(tiezi.getAttention() ? "0" : "1");
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void followSuccess(IFollow follow) {
        showSuccessToast("关注成功");
        refreshData(follow);
    }

    @Override
    public void followError(String errorMsg) {
        showErrorToast(errorMsg);
    }

    @Override
    public void unFollowSuccess(IFollow iFollow) {
        showSuccessToast("取消关注成功");
        refreshData(iFollow);
    }

    @Override
    public void unFollowError(String errorMsg) {
        showErrorToast(errorMsg);
    }

    @Override
    public void getSectionListSuccess(List<Tiezi> articles, PageDto page) {
        // Storing the page first lets the next load-more work out the page number and last-page
        // state from this response.
        mPage = page;
        // The second argument is true only for page 1, which marks a fresh load or refresh apart
        // from an appended page.
        mAdapter.setData(articles, page.getPage() == 1);
        // The data state follows the total count, so a total of 0 shows no data.
        mBinding.recyclerView.showData(page.getTotal() > 0);
    }

    @Override
    public void getSectionListError(String errorMsg) {
        showErrorToast(errorMsg);
    }
}
