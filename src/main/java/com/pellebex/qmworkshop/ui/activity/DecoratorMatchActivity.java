/*
 * Shows decoration works for one entrust task as a swipeable card stack and sends a vote for each
 * card. On start, init reads an optional task from the intent. initData then either loads that
 * task's works or first fetches the task list, and getGameTaskListSuccess2 picks the task at
 * mPosition and loads its works. getDesignWorkSuccess fills list, which the activity shares with
 * MyAdapter by reference, so every change to list is followed by notifyDataSetChanged. Each swipe
 * sends digMatchWork, and its success refetches match info, whose handler turns dragging on or off
 * through hasVotesLeft.
 */
package com.pellebex.qmworkshop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.fashare.stack_layout.StackLayout;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designworks.model.dto.DecorationWorkDto;
import com.pellebex.designworks.model.dto.EntrustGameDataBean;
import com.pellebex.designworks.model.dto.HomeGameDataBean;
import com.pellebex.designworks.model.dto.MatchInfoDto;
import com.pellebex.designworks.mvp.contract.DecoratorMatchContract;
import com.pellebex.designworks.mvp.contract.DesignWorkContract;
import com.pellebex.designworks.mvp.contract.GameTaskContract;
import com.pellebex.designworks.mvp.presenter.DecoratorMatchPresenter;
import com.pellebex.designworks.mvp.presenter.DesignWorkPresenter;
import com.pellebex.designworks.mvp.presenter.GameTaskPresenter;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ActivityDecoratorMatchBinding;
import com.pellebex.qmworkshop.databinding.ItemMatchBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DecoratorMatchActivity extends BaseMvpActivity<ActivityDecoratorMatchBinding> implements GameTaskContract.GameTaskView, DesignWorkContract.DesignWorkView, DecoratorMatchContract.DecoratorMatchView {

    private MyAdapter mAdapter;
    /**
     * Works shown as cards. A first page replaces the contents and later pages append; when
     * nothing loads, one blank DecorationDto is added so the stack still has a card.
     */
    private List<DecorationDto> list = new ArrayList<>();
    /**
     * Tasks fetched from the task list, shuffled page by page and indexed by mPosition.
     */
    private List<EntrustGameDataBean> mTasks = new ArrayList<>();
    private GameTaskPresenter mGameTaskPresenter;
    private DecoratorMatchPresenter mDecoratorMatchPresenter;
    private DesignWorkPresenter mDesignWorkPresenter;
    /**
     * Current task, taken from the intent or from mTasks; onSwiped and the next-page request
     * dereference it.
     */
    private EntrustGameDataBean mTask;
    /**
     * Page info of the last works response, used to work out the next page to request.
     */
    private PageDto mPage;
    private PageDto mTaskPage;
    /**
     * Latest match info; stays null until the first response arrives, and hasVotesLeft treats null
     * as votes remaining.
     */
    private MatchInfoDto mInfo;
    /**
     * Index into mTasks of the task being shown; wraps to 0 when the next button runs past the
     * end.
     */
    private int mPosition;

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        // Each presenter is given this activity as its view, which is why the class implements all
        // three contracts.
        mPresenters.add(mGameTaskPresenter = new GameTaskPresenter(this));
        mPresenters.add(mDesignWorkPresenter = new DesignWorkPresenter(this));
        mPresenters.add(mDecoratorMatchPresenter = new DecoratorMatchPresenter(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_decorator_match;
    }

    @Override
    protected Class<ActivityDecoratorMatchBinding> getBindingClass() {
        return ActivityDecoratorMatchBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Absent when launched through start(Context); mTask then stays null and initData fetches
        // the task list instead.
        mTask = getIntent().getParcelableExtra("EXTRA_TASK");
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.ivBack;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter keeps the same list instance, so filling list in the response handlers is
        // what updates the cards.
        mAdapter = new MyAdapter(list);
        mBinding.stackLayout.setAdapter(mAdapter);
        mBinding.stackLayout.setOnSwipeListener(new StackLayout.OnSwipeListener() {
            @Override
            public void onSwiped(View view, int position, boolean isLike, int size) {
                // size is the card count StackLayout passes in; at one or fewer, dragging stops so
                // the last card cannot be swiped away.
                if (size <= 1) {
                    mBinding.stackLayout.setDragEnable(false);
                    showErrorToast("没有作品了哦");
                    return;
                } else if (size < 3) {
                    mDesignWorkPresenter.getEntrustWorks(mTask.getPid(), mTask.getMrcid(), mPage == null ? 1 : mPage.getPage() + 1);
                }
                // Guards against a position past the end of list before reading the swiped work's
                // id.
                if (list.size() > position) {
                    // The last argument sent with the vote is "1" when the card was not liked and
                    // "0" when it was.
                    if (!isLike) {
                        mDecoratorMatchPresenter.digMatchWork(false, true, list.get(position).getId(), "1");
                        return;
                    }
                    mDecoratorMatchPresenter.digMatchWork(false, true, list.get(position).getId(), "0");
                }
            }

            @Override
            public void onCancel() {
                showErrorToast("今日投票次数已用完");
            }
        });
        mBinding.tvAll.setSelected(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a task, the first page of tasks is fetched and its handler starts the works
        // load; with one, works page 1 loads at once. Match info is requested either way.
        if (mTask == null) {
            mGameTaskPresenter.getGameTaskList2(1, 0);
        } else {
            mBinding.tvTitle.setText(mTask.getName());
            mDesignWorkPresenter.getEntrustWorks(mTask.getPid(), mTask.getMrcid(), 1);
        }
        mDecoratorMatchPresenter.getMatchInfo();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvAll.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(mContext, AllMatchActivity.class));
            }
        });
        mBinding.tvNext.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Moving past the last task resets mPosition to 0 and refetches tasks. For
                // example, with three tasks, index 2 becomes 3, resets to 0, and the success
                // handler then shows the new list's first task.
                mPosition++;
                if (mTasks.size() > mPosition) {
                    mTask = mTasks.get(mPosition);
                    mBinding.tvTitle.setText(mTask.getName());
                    mDesignWorkPresenter.getEntrustWorks(mTask.getPid(), mTask.getMrcid(), 1);
                } else {
                    mPosition = 0;
                    mGameTaskPresenter.getGameTaskList2(1, 0);
                }
            }
        });
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.flTitle.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Leaves for the entrust list and finishes this screen so it is not left on the
                // back stack.
                EntrustListActivity.start(mContext, true);
                finish();
            }
        });
        mBinding.ivLike.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Only empty before the first works response, because getDesignWorkSuccess always
                // leaves at least the placeholder card.
                if (list.size() <= 0) {
                    showErrorToast("没有作品了哦");
                    return;
                }
                // The top card is the stack layout's last child, so the button acts on it as a
                // swipe would.
                mBinding.stackLayout.stackLayoutClick(mBinding.stackLayout.getChildAt(mBinding.stackLayout.getChildCount() - 1), false);
            }
        });
        mBinding.ivUnlike.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (list.size() <= 0) {
                    showErrorToast("没有作品了哦");
                    return;
                }
                mBinding.stackLayout.stackLayoutClick(mBinding.stackLayout.getChildAt(mBinding.stackLayout.getChildCount() - 1), true);
            }
        });
    }

    @Override
    public void getGameTaskSuccess(List<HomeGameDataBean> data, PageDto bean) {

    }

    @Override
    public void getCurrentTaskPage(String page) {

    }

    @Override
    public void getGameTaskError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void getGameTaskListSuccess2(List<EntrustGameDataBean> data, PageDto bean) {
        if (data != null && data.size() > 0) {
            mTaskPage = bean;
            // A first page drops earlier tasks. Each page is shuffled before it is appended, so
            // task order varies between fetches, and mTask is then read at the current mPosition.
            if (CheckUtils.isFirstPage(bean)) {
                mTasks.clear();
            }
            Collections.shuffle(data);
            mTasks.addAll(data);
            mTask = mTasks.get(mPosition);
            mBinding.tvTitle.setText(mTask.getName());
            mDesignWorkPresenter.getEntrustWorks(mTask.getPid(), mTask.getMrcid(), 1);
        } else {
            showErrorToast("获取数据失败");
        }
    }

    @Override
    public void getGameTaskListError2(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void getDesignWorkSuccess(boolean isAppend, DecorationWorkDto bean) {
        // Stored before anything else so the next-page arithmetic in onSwiped uses this response.
        mPage = bean.getPage();
        if (CheckUtils.isFirstPage(mPage)) {
            list.clear();
            if (bean.getData() != null && bean.getData().size() > 0) {
                measureSize(bean.getData().get(0));
            }
        }
        if (bean.getData() != null) {
            list.addAll(bean.getData());
        }
        // The placeholder has no image, so the adapter shows its tips view. Dragging is disabled
        // so the placeholder can never be voted on.
        if (list.isEmpty()) {
            list.add(new DecorationDto());
            mBinding.stackLayout.setDragEnable(false);
        } else {
            // With real works, dragging depends on whether votes remain. An mInfo that has not
            // arrived yet counts as votes left.
            mBinding.stackLayout.setDragEnable(hasVotesLeft());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDesignWorkError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void getMatchInfoSuccess(MatchInfoDto bean) {
        // Shows vote credit out of 10, then used votes out of allowed votes, as the server returns
        // them.
        mBinding.tvTips.setText(String.format("投票奖励%s/10，票数%s/%s", bean.getDigcredit(), bean.getDigcount(), bean.getDignums()));
        mInfo = bean;
        // Every vote refetches match info, so this re-check locks the stack once the used count
        // reaches the allowed count.
        mBinding.stackLayout.setDragEnable(hasVotesLeft());
    }

    /** True until the match info says the day's votes are used up; true while none has come. */
    private boolean hasVotesLeft() {
        // Both counts are compared as ints. For example, dignums "10" and digcount "10" give
        // false, which stops dragging.
        return mInfo == null || NumberUtils.toInt(mInfo.getDignums()) != NumberUtils.toInt(mInfo.getDigcount());
    }

    @Override
    public void getMatchInfoError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void digMatchWorkSuccess(boolean success, boolean release) {
        showSuccessToast("投票成功");
        // Refetching refreshes the tips text and, through getMatchInfoSuccess, the drag lock.
        mDecoratorMatchPresenter.getMatchInfo();
    }

    @Override
    public void digMatchWorkError(String msg) {
        showErrorToast(msg);
    }

    /**
     * Card adapter over the activity's shared list, with one item_match view per work.
     */
    class MyAdapter extends StackLayout.Adapter<DecoratorMatchActivity.ViewHolder> {

        private List<DecorationDto> data;

        public MyAdapter(List<DecorationDto> data) {
            this.data = data;
        }

        protected View getItemView(ViewGroup parent, int type) {
            // Inflated without attaching so StackLayout can add the view itself.
            return LayoutInflater.from(mContext).inflate(type, parent, false);
        }

        @Override
        public DecoratorMatchActivity.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DecoratorMatchActivity.ViewHolder(ItemMatchBinding.bind(getItemView(parent, R.layout.item_match)));
        }

        @Override
        public void onBindViewHolder(DecoratorMatchActivity.ViewHolder holder, int position) {
            ItemMatchBinding binding = (ItemMatchBinding) holder.mViewBinding;
            DecorationDto bean = data.get(position);
            // A work with an image shows it rounded with radius 10 and hides the tips. An empty
            // image, as on the placeholder, shows the tips view instead.
            if (!TextUtils.isEmpty(bean.getImage())) {
                ImageLoader.loadRoundImage(mContext, bean.getImage(), binding.imageView, 10);
                binding.tvTips.setVisibility(View.GONE);
                binding.imageView.setVisibility(View.VISIBLE);
            } else {
                binding.imageView.setVisibility(View.GONE);
                binding.tvTips.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public void finishAnim() {

        }
    }

    /**
     * Keeps the item binding so onBindViewHolder can reach the card's views after casting.
     */
    class ViewHolder extends StackLayout.ViewHolder {

        private ViewBinding mViewBinding;

        public ViewHolder(ViewBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
        }
    }

    private void measureSize(DecorationDto dto) {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DecoratorMatchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Puts the task under the same extra key that init reads, so the screen opens on that task
     * instead of fetching the task list.
     */
    public static void start(Context context, EntrustGameDataBean task) {
        Intent intent = new Intent(context, DecoratorMatchActivity.class);
        intent.putExtra("EXTRA_TASK", task);
        context.startActivity(intent);
    }
}
