/*
 * Shows the entrust tasks one page at a time through a match-mode MatchAdapter, with the user's
 * gold in the header. initData asks the presenter for page 1. Each answer to
 * getGameTaskListSuccess2 stores the returned PageDto in mPage, relabels the page, replaces the
 * list and scrolls to the top. The previous and next buttons ask for mPage's page minus or plus
 * one and refuse with a toast at either end, so they build on the last answer. Tapping a task
 * opens MatchListActivity for it.
 */
package com.pellebex.qmworkshop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.designworks.model.dto.EntrustGameDataBean;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.model.dto.HomeGameDataBean;
import com.pellebex.designworks.mvp.contract.GameTaskContract;
import com.pellebex.designworks.mvp.presenter.GameTaskPresenter;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ActivityAllMatchBinding;
import com.pellebex.qmworkshop.ui.adapter.MatchAdapter;

import java.util.List;

/**
 * Paged list of the entrust tasks as matches; tapping one opens the works submitted for it.
 */
public class AllMatchActivity extends BaseMvpActivity<ActivityAllMatchBinding> implements GameTaskContract.GameTaskView {
    /**
     * Kept as well as registered so that initData and the page buttons can issue requests.
     */
    private GameTaskPresenter mGameTaskPresenter;
    private MatchAdapter mAdapter;
    /**
     * Null until the first page answer arrives; each later answer replaces it, and the page
     * buttons read it to pick the next request.
     */
    private PageDto mPage;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AllMatchActivity.class));
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mGameTaskPresenter = new GameTaskPresenter(this));
    }

    @Override
    protected boolean immersionBarEnable() {
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected Class<ActivityAllMatchBinding> getBindingClass() {
        return ActivityAllMatchBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.tvTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_match;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new MatchAdapter(mContext, this);
        // Match mode makes each card prefer the task's first plan photo over the background chosen
        // by EntrustAdapter.imageOf.
        mAdapter.setMatch(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        UserInfo userInfo = AccountInfoManager.getInstance().getUserInfo();
        // Without user info the header shows 0 instead of leaving the view empty.
        mBinding.tvGold.setText(userInfo != null ? String.valueOf(userInfo.getJinbi()) : "0");
    }

    @Override
    protected void initData() {
        super.initData();
        // Pages are numbered from 1; every request in this class passes 0 as the second argument.
        mGameTaskPresenter.getGameTaskList2(1, 0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.btnPre.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // CheckUtils decides from the stored page whether an earlier page exists; if so,
                // the toast is shown and no request is made.
                if (CheckUtils.isFirstPage(mPage)) {
                    showErrorToast("已经是第一页了");
                    return;
                }
                // On page 3 this asks for page 2; the label and list change only when the answer
                // arrives.
                mGameTaskPresenter.getGameTaskList2(mPage.getPage() - 1, 0);
            }
        });
        mBinding.btnNext.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Mirrors the previous button, using CheckUtils.isLastPage on the same stored
                // page.
                if (CheckUtils.isLastPage(mPage)) {
                    showErrorToast("已经是最后一页了");
                    return;
                }
                // On page 3 this asks for page 4.
                mGameTaskPresenter.getGameTaskList2(mPage.getPage() + 1, 0);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<GameDataBean>() {
            @Override
            public void onItemClicked(List<GameDataBean> list, int position) {
                GameDataBean task = list.get(position);
                // The task's name, description, pid and mrcid are handed to MatchListActivity,
                // which lists the works for that task.
                MatchListActivity.start(mContext, task.getName(), task.getDescription(), task.getPid(), task.getMrcid());
            }
        });
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getGameTaskSuccess(List<HomeGameDataBean> tasks, PageDto page) {

    }

    @Override
    public void getGameTaskListSuccess2(List<EntrustGameDataBean> tasks, PageDto page) {
        // Stored first, because the label and later page requests both read mPage.
        mPage = page;
        // The label reads "第N页", for example "第2页" for page 2.
        mBinding.tvPage.setText("第" + mPage.getPage() + "页");
        mAdapter.setData(tasks, true);
        // Returns to the top so a new page starts at its first row rather than at the old scroll
        // position.
        mBinding.scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void getGameTaskError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void getGameTaskListError2(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void getCurrentTaskPage(String page) {

    }
}
