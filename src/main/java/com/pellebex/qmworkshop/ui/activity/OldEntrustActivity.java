package com.pellebex.qmworkshop.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.mvp.contract.ClassifyContract;
import com.pellebex.designlevel.mvp.contract.FinishDesignTaskContract;
import com.pellebex.designlevel.mvp.presenter.ClassifyPresenter;
import com.pellebex.designlevel.mvp.presenter.FinishDesignTaskPresenter;
import com.pellebex.designlevel.ui.activity.FixedDesignActivity;
import com.pellebex.designlevel.ui.dialog.TaskTipsDialog;
import com.pellebex.designworks.model.dto.EntrustGameDataBean;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.model.dto.GameTaskResultDto;
import com.pellebex.designworks.model.dto.HomeGameDataBean;
import com.pellebex.designworks.mvp.contract.GameTaskContract;
import com.pellebex.designworks.mvp.presenter.GameTaskPresenter;
import com.pellebex.designworks.ui.dialog.GameTaskDetailDialog;
import com.pellebex.moduleauth.ui.activity.SettingActivity;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ActivityOldEntrustBinding;
import com.pellebex.qmworkshop.ui.adapter.EntrustAdapter1;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Lists entrust tasks under a header that shows the user's gold and avatar. Tapping an open task
 * loads the design classify tree, then shows the task detail dialog. Skipping a task costs the
 * gold amount given by getSkip().
 */
public class OldEntrustActivity extends BaseMvpActivity<ActivityOldEntrustBinding> implements GameTaskContract.GameTaskView, FinishDesignTaskContract.FinishDesignTaskView, ClassifyContract.ClassifyView {
    private GameTaskPresenter mGameTaskPresenter;
    private EntrustAdapter1 mAdapter;
    private FinishDesignTaskPresenter mFinishDesignTaskPresenter;
    /**
     * Holds the tapped task while the classify request is in flight. It is cleared after the
     * detail dialog is shown, or at once if the task is already done.
     */
    private GameDataBean mTask;
    private ClassifyPresenter mClassifyPresenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, OldEntrustActivity.class));
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        presenterList.add(mGameTaskPresenter = new GameTaskPresenter(this));
        presenterList.add(mFinishDesignTaskPresenter = new FinishDesignTaskPresenter(this));
        presenterList.add(mClassifyPresenter = new ClassifyPresenter(this));
    }

    @Override
    protected Class<ActivityOldEntrustBinding> getBindingClass() {
        return ActivityOldEntrustBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_entrust;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.layoutHeader.getRoot();
    }

    @Override
    protected boolean immersionBarEnable() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        mAdapter = new EntrustAdapter1(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        showUser();
    }

    /**
     * Refreshes the header. With no user, it shows 0 gold and the launcher icon. A user without an
     * icon also gets the launcher icon.
     */
    private void showUser() {
        UserInfo userInfo = AccountInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            mBinding.layoutHeader.tvGold.setText(String.valueOf(userInfo.getJinbi()));

            if (userInfo.getIcon() == null) {
                mBinding.layoutHeader.ivAvatar.setImageResource(R.drawable.ic_launcher);
            }else {
                ImageLoader.loadRoundImage(mContext, userInfo.getIcon(), mBinding.layoutHeader.ivAvatar, 1000, new CenterCrop(), R.drawable.ic_launcher);
            }

        } else {
            mBinding.layoutHeader.tvGold.setText("0");
            ImageLoader.loadRoundImage(mContext, "", mBinding.layoutHeader.ivAvatar, 100, new CenterCrop(), R.drawable.ic_launcher);
        }
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);

        // Both events re-render the header from the current account info.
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
        // The task list is refetched every time the screen comes back to the foreground, so it
        // reflects changes made on other screens.
        mGameTaskPresenter.getGameTaskList2(1, 0);
    }

    @Override
    public void getGameTaskSuccess(List<HomeGameDataBean> data, PageDto page) {

    }

    @Override
    public void getGameTaskError(String error) {
        mBinding.recyclerView.finish();
        showErrorToast(error);
    }

    @Override
    public void getGameTaskListSuccess2(List<EntrustGameDataBean> data, PageDto page) {
        // The adapter's list is replaced when the response is page 1 and appended otherwise.
        mAdapter.setData(data, page.getPage() == 1);
        mBinding.recyclerView.finish();
    }

    @Override
    public void getGameTaskListError2(String error) {
        mBinding.recyclerView.finish();
        showErrorToast(error);
    }

    @Override
    public void getCurrentTaskPage(String taskPage) {

    }

    @Override
    public void finishSuccess(GameTaskResultDto result) {
        // After a finish or skip succeeds, account and VIP info are refreshed and the list is
        // reloaded. The error path refreshes the account info too.
        AccountInfoManager.getInstance().updateUserInfo(false);
        AccountInfoManager.getInstance().getUserVipInfo();
        mGameTaskPresenter.getGameTaskList2(1, 0);
    }

    @Override
    public void finishError(String error) {
        AccountInfoManager.getInstance().updateUserInfo(false);
        AccountInfoManager.getInstance().getUserVipInfo();
        showErrorToast(error);
    }

    /**
     * Depth-first search through the classify tree, descending into getSub() children. Returns the
     * first node whose cid equals the given cid, or null if none does. TextUtils.equals treats two
     * nulls as equal.
     */
    private DesignClassifyDto getClassify(List<DesignClassifyDto> data, String cid) {
        for (DesignClassifyDto item :
                data) {
            if (TextUtils.equals(cid, item.getCid())) {
                return item;
            }
            if (item.getSub() != null) {
                DesignClassifyDto match = getClassify(item.getSub(), cid);
                if (match != null) {
                    return match;
                }
            }
        }
        return null;
    }

    @Override
    public void getDesignClassifySuccess(List<DesignClassifyDto> data) {
        dismissLoading();
        // The pending task is used once and then cleared.
        showTaskDetailDialog(data, mTask);
        mTask = null;
    }

    @Override
    public void getDesignClassifyError(String message) {
        dismissLoading();
        mTask = null;
        showErrorToast(message);
    }

    private void showTaskDetailDialog(List<DesignClassifyDto> data, GameDataBean item) {
        GameTaskDetailDialog gameTaskDetailDialog = new GameTaskDetailDialog();
        gameTaskDetailDialog.setTask(item);
        gameTaskDetailDialog.setOnGameTaskListener(new GameTaskDetailDialog.OnGameTaskListener() {
            @Override
            public void onDecorator(GameDataBean task) {
                // With no reference image, the design screen opens at once. Otherwise a tips
                // dialog shows the image, and the design screen opens when that dialog is
                // dismissed, however it is dismissed.
                if (TextUtils.isEmpty(task.getReference_img())) {
                    FixedDesignActivity.start(mContext, getClassify(data, task.getMrcid()), task);
                }else {
                    TaskTipsDialog dialog = new TaskTipsDialog();
                    dialog.setUrl(task.getReference_img());
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            FixedDesignActivity.start(mContext, getClassify(data, task.getMrcid()), task);
                        }
                    });
                    dialog.show(getSupportFragmentManager());
                }
            }

            @Override
            public void onSkip(GameDataBean task) {
                DialogManager.showConfirmDialog(getSupportFragmentManager(), "跳过任务需要花费" + task.getSkip() + "金币", "确定", "取消", new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmDialog dialog, View v) {
                        // The result of a confirmed skip comes back through finishSuccess or
                        // finishError.
                        mFinishDesignTaskPresenter.finishTask(task.getPid(), null, true);
                    }

                    @Override
                    public void onNegativeClick(ConfirmDialog dialog, View v) {

                    }
                });
            }
        });
        gameTaskDetailDialog.show(getSupportFragmentManager());
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<EntrustGameDataBean>() {
            @Override
            public void onItemClicked(List<EntrustGameDataBean> data, int position) {
                mTask = data.get(position);
                // A star value below 2 counts as open. Higher values are rejected with a "task
                // already completed" toast.
                if(NumberUtils.toInt(mTask.getStar()) < 2) {
                    showLoading();
                    // The classify tree is needed to resolve the task's mrcid when the detail
                    // dialog opens the design screen.
                    mClassifyPresenter.getDesignClassify();
                }else {
                    mTask = null;
                    showErrorToast("任务已经完成哦");
                }
            }
        });
        mAdapter.setOnEntrustListener(new EntrustAdapter1.OnEntrustListener() {
            @Override
            public void onSkip(GameDataBean item) {
                // This is the list-row skip button; it follows the same confirm-then-finishTask
                // path as the skip in the detail dialog.
                DialogManager.showConfirmDialog(getSupportFragmentManager(), "跳过花费" + item.getSkip() + "金币，是否跳过", "确定", "取消", new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmDialog dialog, View v) {
                        mFinishDesignTaskPresenter.finishTask(item.getPid(), null, true);
                    }

                    @Override
                    public void onNegativeClick(ConfirmDialog dialog, View v) {

                    }
                });
            }
        });

        mBinding.layoutHeader.tvAddGold.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation();
            }
        });

        mBinding.layoutHeader.ivAvatar.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                SettingActivity.start(mContext);
            }
        });

        mBinding.layoutHeader.ivVip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/vip/BuyVipActivity").navigation();
            }
        });

        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the same request as refresh.
                mGameTaskPresenter.getGameTaskList2(1, 0);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mGameTaskPresenter.getGameTaskList2(1, 0);
            }
        });
    }
}
