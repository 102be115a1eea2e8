/*
 * Shows one hot topic passed in by start(): a header with cover, title, counts and a follow
 * button, and above it a paged list of the topic's posts loaded through HotTopicDetailPresenter.
 * init reads the topic from the Intent before initView and initData use it. mPage records the last
 * page the presenter returned and drives load-more. The topic's follow state lives in mTopic and
 * is mirrored to the button by showFollow. Author follow and unfollow go through FollowPresenter,
 * whose callbacks patch the matching adapter row in place.
 */
package com.pellebex.topic.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.databinding.LayoutTitleBarBinding;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.mvp.contract.FollowContract;
import com.pellebex.common.mvp.presenter.FollowPresenter;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.common.widget.spannable.SpanTextView;
import com.pellebex.topic.R;
import com.pellebex.topic.databinding.ActivityHotTopicDetailBinding;
import com.pellebex.topic.model.dto.HotTopicDetailDto;
import com.pellebex.topic.model.dto.HotTopicDto;
import com.pellebex.topic.mvp.contract.HotTopicDetailContract;
import com.pellebex.topic.mvp.presenter.HotTopicDetailPresenter;
import com.pellebex.topic.ui.adapter.TopicDetailAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HotTopicDetailActivity extends BaseMvpActivity<ActivityHotTopicDetailBinding> implements HotTopicDetailContract.HotTopicDetailView, FollowContract.FollowView {
    /**
     * Key shared by start() and init(); the topic travels in the Intent as a Parcelable.
     */
    private static final String EXTRA_TOPIC = "topic";
    private HotTopicDetailPresenter mHotTopicDetailPresenter;
    private HotTopicDto.DataBean mTopic;
    /**
     * Null until the first successful load; afterwards it holds the paging info of the most recent
     * response, whether first page or later.
     */
    private PageDto mPage;
    private TopicDetailAdapter mAdapter;
    private FollowPresenter mFollowPresenter;

    public static void start(Context context, HotTopicDto.DataBean topic) {
        Intent intent = new Intent(context, HotTopicDetailActivity.class);
        intent.putExtra(EXTRA_TOPIC, topic);
        context.startActivity(intent);
    }

    @Override
    protected Class<ActivityHotTopicDetailBinding> getBindingClass() {
        return ActivityHotTopicDetailBinding.class;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected boolean showLine() {
        return false;
    }

    @Override
    protected void onTitleBar(LayoutTitleBarBinding titleBinding) {
        super.onTitleBar(titleBinding);
        // Tints the title bar with the colorFFF2E6E6 resource.
        titleBinding.getRoot().setBackgroundColor(AppUtils.getColor(R.color.colorFFF2E6E6));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_topic_detail;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mHotTopicDetailPresenter = new HotTopicDetailPresenter(this));
        presenters.add(mFollowPresenter = new FollowPresenter(this));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Null if the Intent lacks the extra; initView and initData skip their topic work in that
        // case.
        mTopic = getIntent().getParcelableExtra(EXTRA_TOPIC);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("");
        if (mTopic != null) {
            ImageLoader.loadRoundImage(mContext, mTopic.getImg(), mBinding.ivCover, 5, new CenterCrop());
            mBinding.tvTitle.setText(mTopic.getCname());
            mBinding.tvTitle.setSpan(new SpanTextView.Span().setResId(R.drawable.bg_hot_topic_tag).setBefore(true));
            mBinding.tvDesc.setText(mTopic.getNums() + "讨论　" + mTopic.getDig() + "关注　" + mTopic.getHits() + "阅读");
            showFollow();
            mBinding.tvTips.setText(mTopic.getDescx());
        }
        // The adapter is created even without a topic, so initListener can attach its listeners to
        // it.
        mAdapter = new TopicDetailAdapter(this, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any page has arrived, load-more asks for page 1. Otherwise it asks for
                // the page after the last one received; for example, once page 2 is loaded, the
                // next request is for page 3.
                if (mPage == null) {
                    mHotTopicDetailPresenter.getHotTopicDetail(mTopic.getCid(), 1);
                } else {
                    mHotTopicDetailPresenter.getHotTopicDetail(mTopic.getCid(), mPage.getPage() + 1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1; the reply replaces mPage in
                // getHotTopicDetailSuccess.
                mHotTopicDetailPresenter.getHotTopicDetail(mTopic.getCid(), 1);
            }
        });
        mAdapter.setFollowUserListener(new FollowUserListener<HotTopicDetailDto.DataBean>() {
            @Override
            public void onFollow(HotTopicDetailDto.DataBean dataBean) {
                mFollowPresenter.followUser(dataBean);
            }

            @Override
            public void onUnFollow(HotTopicDetailDto.DataBean dataBean) {
                mFollowPresenter.unFollowUser(dataBean);
            }

            @Override
            public void onUserAvatarClicked(HotTopicDetailDto.DataBean dataBean) {
                ARouter.getInstance().build("/account/UserInfoMainActivity")
                        .withString("USER_ID", dataBean.getUserId())
                        .navigation();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<HotTopicDetailDto.DataBean>() {
            @Override
            public void onItemClicked(List<HotTopicDetailDto.DataBean> items, int index) {
                // Post and forum ids are converted to int by NumberUtils before routing.
                HotTopicDetailDto.DataBean bean = items.get(index);
                ARouter.getInstance().build("/invitation/PostDetailActivity")
                        .withInt("EXTRA_TID", NumberUtils.toInt(bean.getTid()))
                        .withInt("EXTRA_FID", NumberUtils.toInt(bean.getFid()))
                        .navigation();
            }
        });
        mBinding.ivPublish.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/section/PublishInvitationActivity2")
                        .withBoolean("EXTRA_RESULT", true)
                        .navigation();
            }
        });
        mBinding.tvFollow.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mTopic != null) {
                    // The current flag picks the request. The flag and the button change only in
                    // the success callbacks, not here.
                    if (mTopic.getIffollow()) {
                        mHotTopicDetailPresenter.unFollowTopic(mTopic.getCid());
                    } else {
                        mHotTopicDetailPresenter.followTopic(mTopic.getCid());
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (mTopic != null) {
            mHotTopicDetailPresenter.getHotTopicDetail(mTopic.getCid(), 1);
            // Sent once per screen open; its callbacks are empty, so its outcome does not affect
            // the UI.
            mHotTopicDetailPresenter.readTopic(mTopic.getCid());
        }
    }

    @Override
    public void getHotTopicDetailSuccess(HotTopicDetailDto dto) {
        // Both indicators are finished because the same callback serves refresh and load-more, and
        // only one of them is running.
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        if (dto != null) {
            mPage = dto.getPage();
            // CheckUtils.isFirstPage(mPage) tells the adapter whether this response is the first
            // page of results.
            mAdapter.setData(dto.getData(), CheckUtils.isFirstPage(mPage));
        }
    }

    @Override
    public void getHotTopicDetailError(String msg) {
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        // mPage is left as it was, so the next load-more asks for the same page again.
        showErrorToast(msg);
    }

    @Override
    public void followTopicSuccess() {
        showSuccessToast("关注话题成功");
        // Marks the topic followed locally, updates the button, then reloads page 1 so the list
        // reflects the new state.
        mTopic.setIffollow("1");
        showFollow();
        mHotTopicDetailPresenter.getHotTopicDetail(mTopic.getCid(), 1);
    }

    private void showFollow() {
        if (mTopic == null) {
            return;
        }
        // The selected state is the inverse of the follow flag, so an unfollowed topic shows the
        // selected style together with the follow label.
        mBinding.tvFollow.setSelected(!mTopic.getIffollow());
        mBinding.tvFollow.setText(mTopic.getIffollow() ? "已关注" : "关注");
    }

    @Override
    public void followTopicError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void unFollowTopicSuccess() {
        // Unfollowing only flips the flag and the button; no toast is shown and the list is not
        // reloaded.
        mTopic.setIffollow("0");
        showFollow();
    }

    @Override
    public void unFollowTopicError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void readTopicSuccess() {

    }

    @Override
    public void readTopicError(String msg) {

    }

    @Override
    public void followSuccess(IFollow follow) {
        showSuccessToast("关注成功");
        List<HotTopicDetailDto.DataBean> items = mAdapter.getItems();
        // Matches the followed user against each row's author id and marks only the first matching
        // row, notifying just that position. Other rows by the same author keep their old
        // attention value.
        for (int i = 0; i < items.size(); i++) {
            if (CheckUtils.checkEqual(follow.getUserId(), items.get(i).getAuthorid())) {
                items.get(i).setAttention("1");
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void followError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void unFollowSuccess(IFollow follow) {
        // Mirrors followSuccess, with attention set to "0".
        showSuccessToast("取消关注成功");
        List<HotTopicDetailDto.DataBean> items = mAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (CheckUtils.checkEqual(follow.getUserId(), items.get(i).getAuthorid())) {
                items.get(i).setAttention("0");
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void unFollowError(String msg) {
        showErrorToast(msg);
    }
}
