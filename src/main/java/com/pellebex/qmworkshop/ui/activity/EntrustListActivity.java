/*
 * Shows a paged list of entrust tasks, taken from GameTaskPresenter, and walks the user from
 * picking a task to launching the matching design or challenge screen. Page 1 is reloaded on each
 * resume and after a task is skipped. The response is stored in mPage and drives the previous/next
 * buttons. Picking a task stores it in mTask and runs checks: unfinished plot steps, then credit
 * cost, then star count. A classify request follows, and its success callback opens the detail
 * dialog with mTask. In match mode, a reward tap opens MatchListActivity instead of this flow.
 */
package com.pellebex.qmworkshop.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.designcommon.model.dto.LevelInfoDto;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.mvp.contract.ClassifyContract;
import com.pellebex.designlevel.mvp.contract.DesignContract;
import com.pellebex.designlevel.mvp.contract.FinishDesignTaskContract;
import com.pellebex.designlevel.mvp.presenter.ClassifyPresenter;
import com.pellebex.designlevel.mvp.presenter.DesignPresenter;
import com.pellebex.designlevel.mvp.presenter.FinishDesignTaskPresenter;
import com.pellebex.designlevel.ui.activity.FixedDesignActivity;
import com.pellebex.designlevel.ui.activity.PanoramicRoomActivity;
import com.pellebex.designlevel.ui.activity.VerticalDrawerActivity;
import com.pellebex.designlevel.ui.dialog.TaskTipsDialog;
import com.pellebex.designworks.model.dto.EntrustGameDataBean;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.model.dto.GameTaskResultDto;
import com.pellebex.designworks.model.dto.HomeGameDataBean;
import com.pellebex.designworks.mvp.contract.GameTaskContract;
import com.pellebex.designworks.mvp.presenter.GameTaskPresenter;
import com.pellebex.designworks.ui.dialog.GameTaskDetailDialog;
import com.pellebex.levelgame.ui.activity.ChallengeLevelActivity;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ActivityEntrustListBinding;
import com.pellebex.qmworkshop.ui.adapter.EntrustAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class EntrustListActivity extends BaseMvpActivity<ActivityEntrustListBinding> implements
        GameTaskContract.GameTaskView, FinishDesignTaskContract.FinishDesignTaskView, ClassifyContract.ClassifyView,
        DesignContract.DesignView {
    /**
     * Each of the four presenters is created in createPresenter and added to the base class's
     * list; this activity also implements every matching view interface so it receives all of
     * their callbacks.
     */
    private GameTaskPresenter mGameTaskPresenter;
    private ClassifyPresenter mClassifyPresenter;
    private DesignPresenter mDesignPresenter;
    private FinishDesignTaskPresenter mFinishDesignTaskPresenter;
    private EntrustAdapter mAdapter;
    /**
     * Last page info from getGameTaskListSuccess2; stays null until the first list response, so
     * onPre/onNext rely on CheckUtils to handle a null value.
     */
    private PageDto mPage;
    /**
     * Task picked by a reward tap or item click, kept across the async classify request so
     * getDesignClassifySuccess can pass it to the detail dialog; cleared there afterwards.
     */
    private GameDataBean mTask;
    /**
     * Read once in init from the "EXTRA_FROM" extra; false when the activity was opened through
     * the one-argument start.
     */
    private boolean isMatch;

    public static void start(Context context) {
        context.startActivity(new Intent(context, EntrustListActivity.class));
    }

    /**
     * Sets the "EXTRA_FROM" extra that init reads into isMatch, switching reward taps to the match
     * list.
     */
    public static void start(Context context, boolean isMatch) {
        Intent intent = new Intent(context, EntrustListActivity.class);
        intent.putExtra("EXTRA_FROM", isMatch);
        context.startActivity(intent);
    }

    @Override
    protected boolean immersionBarEnable() {
        return true;
    }

    /**
     * Each field is assigned inside the add call, so the presenters are usable by any later
     * lifecycle method that calls them.
     */
    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        presenterList.add(mGameTaskPresenter = new GameTaskPresenter(this));
        presenterList.add(mFinishDesignTaskPresenter = new FinishDesignTaskPresenter(this));
        presenterList.add(mClassifyPresenter = new ClassifyPresenter(this));
        presenterList.add(mDesignPresenter = new DesignPresenter(this));
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrust;
    }

    @Override
    protected Class<ActivityEntrustListBinding> getBindingClass() {
        return ActivityEntrustListBinding.class;
    }

    /**
     * The included header layout is given as the offset view so the immersive status bar set up by
     * the base class does not overlap it.
     */
    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.layoutHeader.getRoot();
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Intent intent = getIntent();
        isMatch = intent.getBooleanExtra("EXTRA_FROM", false);
    }

    /**
     * Pull-to-refresh and load-more are turned off, so paging only happens through the adapter's
     * previous/next callbacks.
     */
    @Override
    protected void initView() {
        super.initView();
        mAdapter = new EntrustAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAutoLoadMore(false);
        mBinding.recyclerView.setEnableRefresh(false);
        mBinding.recyclerView.setEnableLoadMore(false);
        showUser();
    }

    /**
     * Shows the gold count from the cached account, or "0" when no user info is loaded yet.
     */
    private void showUser() {
        UserInfo info = AccountInfoManager.getInstance().getUserInfo();
        if (info != null) {
            mBinding.layoutHeader.tvHeaderGold.setText(String.valueOf(info.getJinbi()));
        } else {
            mBinding.layoutHeader.tvHeaderGold.setText("0");
        }
    }

    /**
     * Both user-info event keys lead to the same header refresh; other events only reach the base
     * handler.
     */
    @Override
    protected void onEventComing(Event e) {
        super.onEventComing(e);
        if (e.getKey().equals("UPDATE_USER_INFO")) {
            showUser();
        }
        if (e.getKey().equals("USER_INFO_UPDATE_RESULT")) {
            showUser();
        }
    }

    /**
     * Runs on first display and on every return from a launched screen, so the list always starts
     * again at page 1 with a second argument of 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mGameTaskPresenter.getGameTaskList2(1, 0);
    }

    /**
     * Depth-first search through the classify tree: a node whose cid matches is returned before
     * its children are searched, and the first match in list order wins. For example, with cid "5"
     * nested under the second top-level node, the first node's sub tree is searched fully before
     * the second node is reached. Returns null when nothing matches; TextUtils.equals also treats
     * two nulls as equal.
     */
    private DesignClassifyDto getClassify(List<DesignClassifyDto> list, String cid) {
        for (DesignClassifyDto dto : list) {
            if (TextUtils.equals(cid, dto.getCid())) {
                return dto;
            } else if (dto.getSub() != null) {
                DesignClassifyDto match = getClassify(dto.getSub(), cid);
                if (match != null) {
                    return match;
                }
            }
        }
        return null;
    }

    /**
     * Opens the task detail dialog; data is the classify tree from the last
     * getDesignClassifySuccess and is searched by the task's mrcid for the screens that need a
     * classify entry.
     */
    private void showTaskDetailDialog(List<DesignClassifyDto> data, GameDataBean task) {
        GameTaskDetailDialog dialog = new GameTaskDetailDialog();
        dialog.setTask(task);
        dialog.setOnGameTaskListener(new GameTaskDetailDialog.OnGameTaskListener() {
            @Override
            public void onDecorator(GameDataBean task) {
                // Without a reference image the target screen opens at once; with one,
                // TaskTipsDialog shows the image first and the same screen dispatch runs when that
                // dialog is dismissed.
                if (TextUtils.isEmpty(task.getReference_img())) {
                    // Screen value "0" opens PanoramicRoomActivity, "2" opens
                    // VerticalDrawerActivity, "1" opens FixedDesignActivity, and "3" opens
                    // ChallengeLevelActivity. Any other value opens nothing.
                    if (TextUtils.equals("0", task.getScreen())) {
                        PanoramicRoomActivity.start(mContext, getClassify(data, task.getMrcid()), task);
                    } else if (TextUtils.equals("2", task.getScreen())) {
                        VerticalDrawerActivity.start(mContext, getClassify(data, task.getMrcid()), task);
                    } else if (TextUtils.equals("3", task.getScreen())) {
                        // Screen "3" needs no classify entry; a LevelInfoDto is built from the
                        // task instead, with pid used both as id and pid.
                        EntrustGameDataBean entrustGameDataBean = (EntrustGameDataBean) task;
                        LevelInfoDto dto = new LevelInfoDto();
                        dto.setId(entrustGameDataBean.getPid());
                        dto.setPid(entrustGameDataBean.getPid());
                        dto.setAddr(entrustGameDataBean.getAddroom());
                        // Only the first background entry's image url is used; when the list is
                        // null or empty, setBackgroup is not called.
                        if (entrustGameDataBean.getMrbackgroup() != null && !entrustGameDataBean.getMrbackgroup().isEmpty()) {
                            dto.setBackgroup(entrustGameDataBean.getMrbackgroup().get(0).getImgurl());
                        }
                        // A fresh list is always passed to setNeed, so a null needroom gives the
                        // level an empty need list rather than null.
                        List<LevelInfoDto> need = new ArrayList<>();
                        if (entrustGameDataBean.getNeedroom() != null) {
                            need.addAll(entrustGameDataBean.getNeedroom());
                        }
                        dto.setNeed(need);
                        ChallengeLevelActivity.start(mContext, dto);
                    } else if (TextUtils.equals("1", task.getScreen())) {
                        FixedDesignActivity.start(mContext, getClassify(data, task.getMrcid()), task);
                    }
                } else {
                    // This branch repeats the routing above inside onDismiss, so any change to the
                    // screen dispatch has to be made in both places.
                    TaskTipsDialog dialog = new TaskTipsDialog();
                    dialog.setUrl(task.getReference_img());
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (TextUtils.equals("0", task.getScreen())) {
                                PanoramicRoomActivity.start(mContext, getClassify(data, task.getMrcid()), task);
                            } else if (TextUtils.equals("2", task.getScreen())) {
                                VerticalDrawerActivity.start(mContext, getClassify(data, task.getMrcid()), task);
                            } else if (TextUtils.equals("3", task.getScreen())) {
                                EntrustGameDataBean entrustGameDataBean = (EntrustGameDataBean) task;
                                LevelInfoDto dto = new LevelInfoDto();
                                dto.setId(entrustGameDataBean.getPid());
                                dto.setPid(entrustGameDataBean.getPid());
                                dto.setAddr(entrustGameDataBean.getAddroom());
                                if (entrustGameDataBean.getMrbackgroup() != null && !entrustGameDataBean.getMrbackgroup().isEmpty()) {
                                    dto.setBackgroup(entrustGameDataBean.getMrbackgroup().get(0).getImgurl());
                                }
                                List<LevelInfoDto> need = new ArrayList<>();
                                if (entrustGameDataBean.getNeedroom() != null) {
                                    need.addAll(entrustGameDataBean.getNeedroom());
                                }
                                dto.setNeed(need);
                                ChallengeLevelActivity.start(mContext, dto);
                            } else if (TextUtils.equals("1", task.getScreen())) {
                                FixedDesignActivity.start(mContext, getClassify(data, task.getMrcid()), task);
                            }
                        }
                    });
                    dialog.show(getSupportFragmentManager());
                }
            }

            @Override
            public void onSkip(GameDataBean task) {
                // The confirm text shows the task's skip cost in gold; only the positive button
                // acts, finishing the task by pid with the skip flag true, which leads to
                // finishSuccess or finishError.
                DialogManager.showConfirmDialog(getSupportFragmentManager(), "跳过任务需要花费" + task.getSkip() + "金币", "确定", "取消", new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmDialog dialog, View v) {
                        mFinishDesignTaskPresenter.finishTask(task.getPid(), null, true);
                    }

                    @Override
                    public void onNegativeClick(ConfirmDialog dialog, View v) {
                    }
                });
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Reward taps and item clicks share the same selection logic outside match mode; in match
        // mode only reward taps on EntrustGameDataBean items do anything.
        mAdapter.setOnLevelChapterListener(new EntrustAdapter.OnLevelChapterListener() {
            @Override
            public void onReward(GameDataBean data) {
                // Match mode returns before mTask is set, so no classify request or detail dialog
                // follows.
                if (isMatch) {
                    if (data instanceof EntrustGameDataBean) {
                        MatchListActivity.start(mContext, data.getName(), data.getDescription(), data.getPid(), data.getMrcid());
                    }
                    return;
                }
                mTask = data;
                // Items that are not EntrustGameDataBean are stored in mTask but start nothing.
                if (mTask instanceof EntrustGameDataBean) {
                    if (((EntrustGameDataBean) mTask).getNeedtext() != null) {
                        // If any needtext entry has a check other than "1", the plot screen opens
                        // instead of the challenge. For example, checks "1","0","1" give true. A
                        // null needtext list skips this test and goes straight to showConfirm.
                        boolean isCriticalNotComplete = false;
                        for (EntrustGameDataBean.NeedTextBean needTextBean : ((EntrustGameDataBean) mTask).getNeedtext()) {
                            if (!TextUtils.equals("1", needTextBean.getCheck())) {
                                isCriticalNotComplete = true;
                            }
                        }
                        if (isCriticalNotComplete) {
                            PlotActivity.start(mContext, (EntrustGameDataBean) mTask);
                        } else {
                            showConfirm((EntrustGameDataBean) mTask);
                        }
                    } else {
                        showConfirm((EntrustGameDataBean) mTask);
                    }
                }
            }

            @Override
            public void onPre() {
                // mPage holds the page from the last list response, so prev/next step one page
                // from what is on screen; for example, page 3 requests page 2 or 4.
                if (CheckUtils.isFirstPage(mPage)) {
                    showErrorToast("已经是第一页了");
                    return;
                }
                mGameTaskPresenter.getGameTaskList2(mPage.getPage() - 1, 0);
            }

            @Override
            public void onNext() {
                if (CheckUtils.isLastPage(mPage)) {
                    showErrorToast("已经是最后一页了");
                    return;
                }
                mGameTaskPresenter.getGameTaskList2(mPage.getPage() + 1, 0);
            }

            @Override
            public void onLoad(View view, int position) {

            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<GameDataBean>() {
            @Override
            public void onItemClicked(List<GameDataBean> data, int position) {
                // Item clicks in match mode read the task but start nothing.
                if (isMatch) {
                    GameDataBean task = data.get(position);
                } else {
                    mTask = data.get(position);
                    if (mTask instanceof EntrustGameDataBean) {
                        if (((EntrustGameDataBean) mTask).getNeedtext() != null) {
                            boolean isCriticalNotComplete = false;
                            for (EntrustGameDataBean.NeedTextBean needTextBean : ((EntrustGameDataBean) mTask).getNeedtext()) {
                                if (!TextUtils.equals("1", needTextBean.getCheck())) {
                                    isCriticalNotComplete = true;
                                }
                            }
                            if (isCriticalNotComplete) {
                                PlotActivity.start(mContext, (EntrustGameDataBean) mTask);
                            } else {
                                showConfirm((EntrustGameDataBean) mTask);
                            }
                        } else {
                            showConfirm((EntrustGameDataBean) mTask);
                        }
                    }
                }
            }
        });
        mBinding.layoutHeader.tvAddGold.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation();
            }
        });
        mBinding.layoutHeader.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        // Both callbacks reload page 1, though refresh and load-more were switched off in
        // initView.
        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mGameTaskPresenter.getGameTaskList2(1, 0);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mGameTaskPresenter.getGameTaskList2(1, 0);
            }
        });
    }

    /**
     * A task costing more than zero credit must be confirmed first. The labels are passed with the
     * cancel text first and the confirm text second, and only onNegativeClick calls doTask. A cost
     * of 0, or a null task, goes straight to doTask.
     */
    private void showConfirm(EntrustGameDataBean task) {
        if (task != null && NumberUtils.toInt(task.getNeedcredit()) > 0) {
            DialogManager.showConfirmDialog(getSupportFragmentManager(), "挑战需要花费" + task.getNeedcredit()
                    + "积分,确认挑战吗？", "取消", "确认", new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onPositiveClick(ConfirmDialog dialog, View v) {

                }

                @Override
                public void onNegativeClick(ConfirmDialog dialog, View v) {
                    doTask(task);
                }
            });
        } else {
            doTask(task);
        }
    }

    /**
     * A star value below 2 lets the task start; 2 or more shows the "already completed" toast, as
     * does a null task. Screen "0" requests the design classify with (true, false) and "2" with
     * (false, true); every other screen uses ClassifyPresenter. Both routes report to
     * getDesignClassifySuccess or getDesignClassifyError, which dismiss the loading shown here.
     */
    private void doTask(EntrustGameDataBean task) {
        if (task != null && NumberUtils.toInt(task.getStar()) < 2) {
            showLoading();
            if (TextUtils.equals("0", task.getScreen())) {
                mDesignPresenter.getDesignClassify(true, false);
            } else if (TextUtils.equals("2", task.getScreen())) {
                mDesignPresenter.getDesignClassify(false, true);
            } else {
                mClassifyPresenter.getDesignClassify();
            }
        } else {
            showErrorToast("任务已经完成哦");
        }
    }

    @Override
    public void getCurrentTaskPage(String page) {

    }

    @Override
    public void getGameTaskSuccess(List<HomeGameDataBean> data, PageDto dto) {

    }

    /**
     * The adapter is filled in order: a title row (GameDataBean type 1) named with the page
     * number, then the tasks, then a type 3 row. The first setData call passes true and the list
     * call passes false. mPage is updated before the adapter, so a prev/next tap after this uses
     * the new page.
     */
    @Override
    public void getGameTaskListSuccess2(List<EntrustGameDataBean> list, PageDto page) {
        this.mPage = page;
        GameDataBean title = new GameDataBean(1);
        title.setName("第" + page.getPage() + "页");
        mAdapter.setData(title, true);
        mAdapter.setData(list, false);
        mBinding.recyclerView.finish();
        mAdapter.setData(new GameDataBean(3));
    }

    @Override
    public void getGameTaskError(String error) {
        mBinding.recyclerView.finish();
        showErrorToast(error);
    }

    /**
     * Unlike getGameTaskError, this only shows the toast and does not call finish on the list
     * view.
     */
    @Override
    public void getGameTaskListError2(String error) {
        showErrorToast(error);
    }

    /**
     * After a skip, the cached user and VIP info are refreshed so the gold header updates via
     * events, and the list returns to page 1 so the skipped task's new state shows.
     */
    @Override
    public void finishSuccess(GameTaskResultDto dto) {
        AccountInfoManager.getInstance().updateUserInfo(false);
        AccountInfoManager.getInstance().getUserVipInfo();
        mGameTaskPresenter.getGameTaskList2(1,0);
    }

    /**
     * User and VIP info are reloaded even on failure, so the shown gold matches the server after a
     * partial charge or a stale balance.
     */
    @Override
    public void finishError(String error) {
        showErrorToast(error);
        AccountInfoManager.getInstance().updateUserInfo(false);
        AccountInfoManager.getInstance().getUserVipInfo();
    }

    /**
     * The shared mTask is cleared only after being handed to the dialog, which keeps its own
     * reference through the listener closures.
     */
    @Override
    public void getDesignClassifySuccess(List<DesignClassifyDto> data) {
        dismissLoading();
        showTaskDetailDialog(data, mTask);
        mTask = null;
    }

    @Override
    public void getDesignClassifyError(String error) {
        dismissLoading();
        showErrorToast(error);
    }
}
