/*
 * Shows a paged list of entrusted game tasks with the user's gold balance, and walks a tapped task
 * through plot check, credit confirmation, a category tree request and a task detail dialog that
 * opens the matching design or challenge screen. Four presenters call back into this activity:
 * GameTaskPresenter fills the adapter and mPage, ClassifyPresenter or DesignPresenter supplies the
 * category tree through getDesignClassifySuccess, and FinishDesignTaskPresenter handles paid
 * skips. mTask carries the tapped task across the asynchronous category request and is cleared
 * once the dialog is shown. Each resume reloads the current page, and account events refresh the
 * gold shown.
 */
package com.pellebex.qmworkshop.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.pellebex.qmworkshop.databinding.ActivityAllMatchBinding;
import com.pellebex.qmworkshop.ui.adapter.MatchAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllMatchV2Activity extends BaseMvpActivity<ActivityAllMatchBinding> implements GameTaskContract.GameTaskView, FinishDesignTaskContract.FinishDesignTaskView, ClassifyContract.ClassifyView, DesignContract.DesignView {

    private GameTaskPresenter mGameTaskPresenter;
    private FinishDesignTaskPresenter mFinishDesignTaskPresenter;
    private ClassifyPresenter mClassifyPresenter;
    private DesignPresenter mDesignPresenter;
    private MatchAdapter mAdapter;
    /**
     * Last page descriptor returned by the server; it stays null until the first list load
     * succeeds, which is why onResume falls back to page 1.
     */
    private PageDto mPage;
    /**
     * Read from the EXTRA_FROM extra in init; it is false when the activity is started through the
     * one-argument start.
     */
    private boolean isMatch;
    /**
     * Task tapped last; set in the item click handler and consumed by getDesignClassifySuccess,
     * which clears it after building the dialog.
     */
    private GameDataBean mTask;

    public static void start(Context context) {
        Intent intent = new Intent(context, AllMatchV2Activity.class);
        context.startActivity(intent);
    }

    /**
     * Puts isMatch under EXTRA_FROM, the same key init reads back.
     */
    public static void start(Context context, boolean isMatch) {
        Intent intent = new Intent(context, AllMatchV2Activity.class);
        intent.putExtra("EXTRA_FROM", isMatch);
        context.startActivity(intent);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Each presenter is kept in its own field and also added to the list the base class
        // manages.
        presenters.add(mGameTaskPresenter = new GameTaskPresenter(this));
        presenters.add(mFinishDesignTaskPresenter = new FinishDesignTaskPresenter(this));
        presenters.add(mClassifyPresenter = new ClassifyPresenter(this));
        presenters.add(mDesignPresenter = new DesignPresenter(this));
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
    protected boolean bindEvent() {
        return true;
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
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        isMatch = getIntent().getBooleanExtra("EXTRA_FROM", false);
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new MatchAdapter(mContext, this);
        mAdapter.setMatch(false);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Gold is filled from the cached account right away, before any account event arrives.
        showUser();
    }

    /**
     * Shows the cached user's jinbi value, or 0 when no user is loaded.
     */
    private void showUser() {
        UserInfo userInfo = AccountInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            mBinding.tvGold.setText(String.valueOf(userInfo.getJinbi()));
        } else {
            mBinding.tvGold.setText("0");
        }
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Both account update events lead to the same gold refresh.
        if (event.getKey().equals("UPDATE_USER_INFO")) {
            showUser();
        }
        if (event.getKey().equals("USER_INFO_UPDATE_RESULT")) {
            showUser();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current page on every resume, so the list reflects tasks finished in screens
        // opened from here; before any page has loaded, page 1 is requested.
        mGameTaskPresenter.getGameTaskList2(mPage == null ? 1 : mPage.getPage(), 0);
    }

    /**
     * Depth-first search of the category tree for cid: each node is checked before its sub list,
     * so the first match in pre-order wins, and null is returned when no node matches, which the
     * design screens then receive.
     */
    private DesignClassifyDto getClassify(List<DesignClassifyDto> dtos, String cid) {
        for (DesignClassifyDto dto : dtos) {
            if (TextUtils.equals(cid, dto.getCid())) {
                return dto;
            }
            if (dto.getSub() != null) {
                DesignClassifyDto childDto = getClassify(dto.getSub(), cid);
                if (childDto != null) {
                    return childDto;
                }
            }
        }
        return null;
    }

    /**
     * dtos is the category tree from the last classify request; it is used to find the category
     * for the task's mrcid before opening a design screen.
     */
    private void showTaskDetailDialog(final List<DesignClassifyDto> dtos, final GameDataBean task) {
        GameTaskDetailDialog dialog = new GameTaskDetailDialog();
        dialog.setTask(task);
        dialog.setOnGameTaskListener(new GameTaskDetailDialog.OnGameTaskListener() {
            @Override
            public void onDecorator(GameDataBean task) {
                // Without a reference image the screen value picks the destination at once: 0
                // panoramic room, 2 vertical drawer, 3 challenge level, 1 fixed design; any other
                // value opens nothing.
                if (TextUtils.isEmpty(task.getReference_img())) {
                    if (TextUtils.equals("0", task.getScreen())) {//全景
                        PanoramicRoomActivity.start(mContext, getClassify(dtos, task.getMrcid()), task);
                    } else if (TextUtils.equals("2", task.getScreen())) {
                        VerticalDrawerActivity.start(mContext, getClassify(dtos, task.getMrcid()), task, false, true);
                    } else if (TextUtils.equals("3", task.getScreen())) {//挑战
                        // Screen "3" requires the task to be an EntrustGameDataBean; the first
                        // mrbackgroup image, if any, becomes the level background.
                        EntrustGameDataBean data = (EntrustGameDataBean) task;
                        // The level uses the task pid as both id and pid, and addroom as its
                        // address.
                        LevelInfoDto levelInfoDto = new LevelInfoDto();
                        levelInfoDto.setId(data.getPid());
                        levelInfoDto.setPid(data.getPid());
                        levelInfoDto.setAddr(data.getAddroom());
                        if (data.getMrbackgroup() != null && !data.getMrbackgroup().isEmpty()) {
                            levelInfoDto.setBackgroup(data.getMrbackgroup().get(0).getImgurl());
                        }
                        // Needed rooms are copied into a new list, so a null needroom becomes an
                        // empty list.
                        List<LevelInfoDto> infoDtos = new ArrayList<>();
                        if (data.getNeedroom() != null) {
                            infoDtos.addAll(data.getNeedroom());
                        }
                        levelInfoDto.setNeed(infoDtos);
                        ChallengeLevelActivity.start(mContext, levelInfoDto);
                    } else if (TextUtils.equals("1", task.getScreen())) {
                        FixedDesignActivity.start(mContext, getClassify(dtos, task.getMrcid()), task);
                    }
                } else {
                    // With a reference image, the tips dialog shows it first and the same screen
                    // dispatch runs only when that dialog is dismissed.
                    TaskTipsDialog tipsDialog = new TaskTipsDialog();
                    tipsDialog.setUrl(task.getReference_img());
                    tipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (TextUtils.equals("0", task.getScreen())) {
                                PanoramicRoomActivity.start(mContext, getClassify(dtos, task.getMrcid()), task);
                            } else if (TextUtils.equals("2", task.getScreen())) {
                                VerticalDrawerActivity.start(mContext, getClassify(dtos, task.getMrcid()), task, false, true);
                            } else if (TextUtils.equals("3", task.getScreen())) {
                                EntrustGameDataBean data = (EntrustGameDataBean) task;
                                LevelInfoDto levelInfoDto = new LevelInfoDto();
                                levelInfoDto.setId(data.getPid());
                                levelInfoDto.setPid(data.getPid());
                                levelInfoDto.setAddr(data.getAddroom());
                                if (data.getMrbackgroup() != null && !data.getMrbackgroup().isEmpty()) {
                                    levelInfoDto.setBackgroup(data.getMrbackgroup().get(0).getImgurl());
                                }
                                List<LevelInfoDto> infoDtos = new ArrayList<>();
                                if (data.getNeedroom() != null) {
                                    infoDtos.addAll(data.getNeedroom());
                                }
                                levelInfoDto.setNeed(infoDtos);
                                ChallengeLevelActivity.start(mContext, levelInfoDto);
                            } else if (TextUtils.equals("1", task.getScreen())) {
                                FixedDesignActivity.start(mContext, getClassify(dtos, task.getMrcid()), task);
                            }
                        }
                    });
                    tipsDialog.show(getSupportFragmentManager());
                }
            }

            @Override
            public void onSkip(GameDataBean task) {
                // The confirmation text states the skip cost in gold taken from task.getSkip().
                DialogManager.showConfirmDialog(getSupportFragmentManager(), "跳过任务需要花费" + task.getSkip() + "金币", "确定", "取消", new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmDialog dialog, View view) {
                        // The result arrives in finishSuccess or finishError.
                        mFinishDesignTaskPresenter.finishTask(task.getPid(), null, true);
                    }

                    @Override
                    public void onNegativeClick(ConfirmDialog dialog, View view) {

                    }
                });
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.btnPre.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Pages are counted from the page last returned by the server, so the shown page
                // changes only when getGameTaskListSuccess2 runs.
                if (CheckUtils.isFirstPage(mPage)) {
                    showErrorToast("已经是第一页了");
                    return;
                }
                mGameTaskPresenter.getGameTaskList2(mPage.getPage() - 1, 0);
            }
        });
        mBinding.btnNext.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Same guard at the other end; e.g. on page 3 of 5 this requests page 4.
                if (CheckUtils.isLastPage(mPage)) {
                    showErrorToast("已经是最后一页了");
                    return;
                }
                mGameTaskPresenter.getGameTaskList2(mPage.getPage() + 1, 0);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<GameDataBean>() {
            @Override
            public void onItemClicked(List<GameDataBean> list, int position) {
                // Stored so getDesignClassifySuccess can build the dialog later; items that are
                // not EntrustGameDataBean are stored but lead to no further step.
                mTask = list.get(position);
                if (mTask instanceof EntrustGameDataBean) {
                    if (((EntrustGameDataBean) mTask).getNeedtext() != null) {
                        boolean doPlot = false;
                        // doPlot becomes true if any need text has a check value other than 1;
                        // e.g. checks 1 and 0 open PlotActivity, while all 1 go to the credit
                        // confirmation.
                        for (EntrustGameDataBean.NeedTextBean needTextBean : ((EntrustGameDataBean) mTask).getNeedtext()) {
                            if (!TextUtils.equals("1", needTextBean.getCheck())) {
                                doPlot = true;
                            }
                        }
                        if (doPlot) {
                            PlotActivity.start(mContext, (EntrustGameDataBean) mTask);
                        } else {
                            showConfirm((EntrustGameDataBean) mTask);
                        }
                    } else {
                        showConfirm((EntrustGameDataBean) mTask);
                    }
                }
            }

        });
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    private void showConfirm(final EntrustGameDataBean task) {
        // Credit is asked only from non-VIP users when needcredit is above 0 and star is below 2;
        // e.g. needcredit 10 with star 0 asks first, while a VIP user or a 2-star task goes
        // straight to doTask.
        if (task != null && !AccountInfoManager.getInstance().isVip() && NumberUtils.toInt(task.getNeedcredit()) > 0 && NumberUtils.toInt(task.getStar()) < 2) {
            DialogManager.showConfirmDialog(getSupportFragmentManager(), "挑战需要花费" + task.getNeedcredit() + "积分,确认挑战吗？", "取消", "确认", new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onPositiveClick(ConfirmDialog confirmDialog, View v) {

                }

                @Override
                public void onNegativeClick(ConfirmDialog confirmDialog, View v) {
                    doTask(task);
                }
            });
        } else {
            doTask(task);
        }
    }

    private void doTask(EntrustGameDataBean task) {
        // A star value of 2 or more is treated as finished and only shows a toast; otherwise a
        // category tree is requested, and the loading indicator stays until a classify callback
        // dismisses it.
        if (task != null && NumberUtils.toInt(task.getStar()) < 2) {
            showLoading();
            // Screens 0 and 2 use DesignPresenter with opposite flag pairs; every other screen
            // value uses ClassifyPresenter.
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
    public void getCurrentTaskPage(String currentTaskPage) {

    }

    @Override
    public void getGameTaskSuccess(List<HomeGameDataBean> dataBeans, PageDto pages) {

    }

    @Override
    public void getGameTaskListSuccess2(List<EntrustGameDataBean> dataBeans, PageDto pages) {
        // Stored so the pager buttons and onResume continue from this page.
        mPage = pages;
        mBinding.tvPage.setText("第" + mPage.getPage() + "页");
        // Replaces the list, then returns both the list and the outer scroll view to the top.
        mAdapter.setData(dataBeans, true);
        mBinding.recyclerView.scrollToPosition(0);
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
    public void finishSuccess(GameTaskResultDto dto) {
        // After a skip, account and VIP info are refreshed and the list reloads from page 1, not
        // the current page.
        AccountInfoManager.getInstance().updateUserInfo(false);
        AccountInfoManager.getInstance().getUserVipInfo();
        mGameTaskPresenter.getGameTaskList2(1, 0);

    }

    @Override
    public void finishError(String msg) {
        showErrorToast(msg);
        // Account info is refreshed on failure too.
        AccountInfoManager.getInstance().updateUserInfo(false);
        AccountInfoManager.getInstance().getUserVipInfo();
    }

    @Override
    public void getDesignClassifyError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void getDesignClassifySuccess(List<DesignClassifyDto> dtos) {
        dismissLoading();
        // Uses the task tapped before the request, then clears it.
        showTaskDetailDialog(dtos, mTask);
        mTask = null;
    }

}
