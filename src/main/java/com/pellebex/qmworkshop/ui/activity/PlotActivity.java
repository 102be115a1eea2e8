/*
 * Plays an entrust task's story as a sequence of dialogue screens and answer-choice screens, then
 * hands off to the task's design flow. initData turns each unchecked need-text entry into a
 * dialogue PlotBean, plus an option PlotBean when it has choices, and queues them in mQueue.
 * showInfo renders one entry into mPlot and one of several view groups. Taps either reveal the
 * queued options locally or report the current entry through FinishPlotPresenter, whose
 * finishPlotSuccess callback pulls the next dialogue. When the queue runs out, doTask loads design
 * categories and shows a task detail dialog that opens a design screen or skips the task, closing
 * this activity either way.
 */
package com.pellebex.qmworkshop.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.Glide;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.mvp.contract.ClassifyContract;
import com.pellebex.designlevel.mvp.contract.DesignContract;
import com.pellebex.designlevel.mvp.contract.FinishDesignTaskContract;
import com.pellebex.designlevel.mvp.contract.FinishPlotContract;
import com.pellebex.designlevel.mvp.presenter.ClassifyPresenter;
import com.pellebex.designlevel.mvp.presenter.DesignPresenter;
import com.pellebex.designlevel.mvp.presenter.FinishDesignTaskPresenter;
import com.pellebex.designlevel.mvp.presenter.FinishPlotPresenter;
import com.pellebex.designlevel.ui.activity.FixedDesignActivity;
import com.pellebex.designlevel.ui.activity.PanoramicRoomActivity;
import com.pellebex.designlevel.ui.activity.VerticalDrawerActivity;
import com.pellebex.designlevel.ui.dialog.TaskTipsDialog;
import com.pellebex.designworks.model.dto.EntrustGameDataBean;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.model.dto.GameTaskResultDto;
import com.pellebex.designworks.ui.dialog.GameTaskDetailDialog;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ActivityPlotBinding;
import com.pellebex.qmworkshop.model.dto.PlotBean;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Acts as the view for four presenters; their results arrive through the overridden view callbacks
 * further down.
 */
public class PlotActivity extends BaseMvpActivity<ActivityPlotBinding> implements FinishPlotContract.FinishPlotView, ClassifyContract.ClassifyView, FinishDesignTaskContract.FinishDesignTaskView, DesignContract.DesignView {
    private FinishPlotPresenter mFinishPlotPresenter;
    private ClassifyPresenter mClassifyPresenter;
    private FinishDesignTaskPresenter mFinishDesignTaskPresenter;
    private DesignPresenter mDesignPresenter;

    private List<EntrustGameDataBean.NeedTextBean> mNeedTextBeans;
    private EntrustGameDataBean.NeedTextBean needTextBean;
    private EntrustGameDataBean mEntrust;

    /**
     * Entries not yet shown; the head decides whether a tap reveals options or reports the current
     * entry. The capacity of 30 holds only until initData replaces the queue with one sized to the
     * task.
     */
    private ArrayBlockingQueue<PlotBean> mQueue = new ArrayBlockingQueue<>(30);
    /**
     * Entry currently on screen; its id, credit and skip cost are what the finish and skip
     * requests send.
     */
    private PlotBean mPlot;

    private int mPosition;
    /**
     * Background URL most recently loaded, compared in statAnimation so an unchanged background is
     * not faded again.
     */
    private CharSequence mBackgroundUrl;

    /**
     * Puts the task under the EXTRA_TASK key that init reads back with getParcelableExtra.
     */
    public static void start(Context context, EntrustGameDataBean task) {
        Intent intent = new Intent(context, PlotActivity.class);
        intent.putExtra("EXTRA_TASK", task);
        context.startActivity(intent);
    }

    /**
     * Creates each presenter with this activity as its view and registers it in the base class's
     * list.
     */
    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        mFinishPlotPresenter = new FinishPlotPresenter(this);
        presenterList.add(mFinishPlotPresenter);
        mClassifyPresenter = new ClassifyPresenter(this);
        presenterList.add(mClassifyPresenter);
        mFinishDesignTaskPresenter = new FinishDesignTaskPresenter(this);
        presenterList.add(mFinishDesignTaskPresenter);
        mDesignPresenter = new DesignPresenter(this);
        presenterList.add(mDesignPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plot;
    }

    @Override
    protected Class<ActivityPlotBinding> getBindingClass() {
        return ActivityPlotBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // mEntrust stays null if the activity is started without EXTRA_TASK, but initData
        // dereferences it unchecked, so the activity needs to be opened through start.
        mEntrust = getIntent().getParcelableExtra("EXTRA_TASK");
        if (mEntrust != null) {
            mNeedTextBeans = mEntrust.getNeedtext();
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        List<EntrustGameDataBean.NeedTextBean> beans = mEntrust.getNeedtext();
        // Each need-text entry adds at most two queue items, so a capacity of twice the list size
        // keeps put from ever blocking; Math.max keeps it at least 1 because ArrayBlockingQueue
        // rejects a capacity of 0. For example, 3 entries give a capacity of 6 and an empty list
        // gives 1.
        mQueue = new ArrayBlockingQueue<>(Math.max(1, beans.size() * 2));
        for (int i = 0; i < beans.size(); i++) {
            EntrustGameDataBean.NeedTextBean needTextBean = beans.get(i);
            // Entries whose check is "1" are left out together with their options.
            if (TextUtils.equals("1", needTextBean.getCheck())) {
                continue;
            }
            try {
                PlotBean plot = new PlotBean(needTextBean.getId(), needTextBean.getHeadicon(), needTextBean.getContent(),
                        needTextBean.getName(), needTextBean.getMatter(), needTextBean.getCredit(), needTextBean.getCgcredit());
                plot.setOption(false);
                plot.setBackground(needTextBean.getImgurl());
                mQueue.put(plot);//添加对话
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // The option item is queued right after its dialogue item, so the choices appear only
            // after that dialogue has been read.
            List<String> matter = needTextBean.getMatter();
            if (matter != null && matter.size() > 0) {
                try {
                    PlotBean plot = new PlotBean(needTextBean.getId(), needTextBean.getHeadicon(), needTextBean.getContent(),
                            needTextBean.getName(), matter, needTextBean.getCredit(), needTextBean.getCgcredit());
                    plot.setOption(true);
                    mQueue.put(plot);//添加选项
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
        // The first entry loads its background directly rather than cross-fading; if every entry
        // was checked, poll returns null and showInfo shows nothing.
        showInfo(mQueue.poll(), true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The handler peeks rather than polls: if a dialogue or nothing comes next, the current
        // entry is reported and finishPlotSuccess advances the queue, but if an option item comes
        // next it is removed and shown without a server call.
        mBinding.tvNext.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mBinding.tvNext.isEnabled()) {
                    PlotBean plot = mQueue.peek();
                    if (plot == null || !plot.isOption()) {
                        // The answer sent here is the current text of tvAnswer2, whatever the last
                        // option screen left in it.
                        mFinishPlotPresenter.finishPlotTask(mEntrust.getPid(), mPlot.getId(), mBinding.tvAnswer2.getText().toString(), mPlot.getCredit());
                    } else {
                        plot = mQueue.poll();
                        showInfo(plot);
                    }

                }
            }
        });
        // Both background images behave exactly like tvNext, including its enabled check, so their
        // taps are ignored while a cross-fade has tvNext disabled.
        mBinding.ivBackground.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mBinding.tvNext.isEnabled()) {
                    PlotBean plot = mQueue.peek();
                    if (plot == null || !plot.isOption()) {
                        mFinishPlotPresenter.finishPlotTask(mEntrust.getPid(), mPlot.getId(), mBinding.tvAnswer2.getText().toString(), mPlot.getCredit());
                    } else {
                        plot = mQueue.poll();
                        showInfo(plot);
                    }

                }
            }
        });
        mBinding.ivBackground2.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mBinding.tvNext.isEnabled()) {
                    PlotBean plot = mQueue.peek();
                    if (plot == null || !plot.isOption()) {
                        mFinishPlotPresenter.finishPlotTask(mEntrust.getPid(), mPlot.getId(), mBinding.tvAnswer2.getText().toString(), mPlot.getCredit());
                    } else {
                        plot = mQueue.poll();
                        showInfo(plot);
                    }

                }
            }
        });

        mBinding.tvSkip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // mPlot is still null when no entry was ever shown, so there is no skip cost to
                // display.
                if (mPlot == null) {
                    return;
                }
                DialogManager.showConfirmDialog(getSupportFragmentManager(), "跳过任务需要花费" + mPlot.getCgcredit() + "金币", "确定", "取消",
                        new ConfirmDialog.OnConfirmDialogListener() {
                            @Override
                            public void onPositiveClick(ConfirmDialog dialog, View view) {
                                // An empty queue means the last entry is showing, so the design
                                // task is opened directly instead of skipping the plot on the
                                // server.
                                if (mQueue.isEmpty()) {
                                    doTask();
                                } else {
                                    mFinishPlotPresenter.skipPlotTask(mEntrust.getPid());
                                }
                            }

                            @Override
                            public void onNegativeClick(ConfirmDialog dialog, View view) {

                            }
                        });
            }
        });

        // Each answer frame reports the current entry with the text of its own answer view; the
        // result comes back through finishPlotSuccess.
        mBinding.flAnswer1.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mFinishPlotPresenter.finishPlotTask(mEntrust.getPid(), mPlot.getId(), mBinding.tvAnswer1.getText().toString(), mPlot.getCredit());
            }
        });
        mBinding.flAnswer2.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mFinishPlotPresenter.finishPlotTask(mEntrust.getPid(), mPlot.getId(), mBinding.tvAnswer2.getText().toString(), mPlot.getCredit());
            }
        });
        mBinding.flAnswer3.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mFinishPlotPresenter.finishPlotTask(mEntrust.getPid(), mPlot.getId(), mBinding.tvAnswer3.getText().toString(), mPlot.getCredit());
            }
        });
    }


    /**
     * Used for every entry after the first, so backgrounds change by cross-fade.
     */
    private void showInfo(PlotBean plot) {
        showInfo(plot, false);
    }

    // highSpeed: load the background directly instead of cross-fading it
    private void showInfo(PlotBean plot, boolean highSpeed) {
        // A null entry, as from polling an empty queue, leaves the screen unchanged.
        if (plot == null) {
            return;
        }
        QLog.e("TAG", "showInfo:  " + plot.toString());
        // Every group is hidden first so each branch only turns on the groups its layout needs.
        mBinding.groupAnswer.setVisibility(View.GONE);
        mBinding.groupContent.setVisibility(View.GONE);
        mBinding.groupContent2.setVisibility(View.GONE);
        mBinding.groupContent3.setVisibility(View.GONE);
        mBinding.groupButton.setVisibility(View.GONE);
        mPlot = plot;
        if (plot.isOption()) {
            List<String> matter = plot.getMatter();
            // An option item without a choice list ends the plot and goes straight to the design
            // task.
            if (matter == null) {
                doTask();
                return;
            }
            mBinding.groupButton.setVisibility(View.GONE);
            // At most three choices are shown: a two-item list shows flAnswer1 and flAnswer2 and
            // hides flAnswer3, and items past the third are not displayed.
            mBinding.flAnswer1.setVisibility(matter.size() > 0 ? View.VISIBLE : View.GONE);
            mBinding.flAnswer2.setVisibility(matter.size() > 1 ? View.VISIBLE : View.GONE);
            mBinding.flAnswer3.setVisibility(matter.size() > 2 ? View.VISIBLE : View.GONE);
            if (matter.size() > 2) {
                mBinding.tvAnswer3.setText(matter.get(2));
            }
            if (matter.size() > 1) {
                mBinding.tvAnswer2.setText(matter.get(1));
            }
            if (matter.size() > 0) {
                mBinding.tvAnswer1.setText(matter.get(0));
            }
        } else {

            // The layout is picked by which fields are present: no icon and no name gives a
            // narration-only layout, a name without an icon gives the named layout, and an icon
            // gives the avatar layout.
            if (TextUtils.isEmpty(plot.getIcon()) && TextUtils.isEmpty(plot.getName())) {
                mBinding.groupContent3.setVisibility(View.VISIBLE);

                if (highSpeed) {
                    // Recording the URL here lets a later statAnimation skip the fade when the
                    // next entry keeps the same background.
                    mBackgroundUrl = plot.getBackground();
                    ImageLoader.loadImage(mContext, plot.getBackground(), mBinding.ivBackground);
                } else {
                    statAnimation(plot);
                }

                mBinding.tvContent3.setText(plot.getContent());
            } else if (TextUtils.isEmpty(plot.getIcon())) {
                mBinding.groupContent2.setVisibility(View.VISIBLE);
                mBinding.groupButton.setVisibility(View.VISIBLE);

                if (highSpeed) {
                    mBackgroundUrl = plot.getBackground();
                    ImageLoader.loadImage(mContext, plot.getBackground(), mBinding.ivBackground);
                } else {
                    statAnimation(plot);
                }

                mBinding.tvContent2.setText(plot.getContent());
                mBinding.tvName2.setText(plot.getName());
                ImageLoader.loadImage(mContext, plot.getIcon(), mBinding.ivAvatar);
            } else {
                mBinding.groupButton.setVisibility(View.VISIBLE);
                mBinding.groupContent.setVisibility(View.VISIBLE);
                mBinding.tvContent.setText(plot.getContent());
                mBinding.tvName.setText(plot.getName());
                ImageLoader.loadImage(mContext, plot.getIcon(), mBinding.ivAvatar);
                if (highSpeed) {
                    mBackgroundUrl = plot.getBackground();
                    ImageLoader.loadImage(mContext, plot.getBackground(), mBinding.ivBackground);
                } else {
                    statAnimation(plot);
                }

            }
        }

    }

    /**
     * Cross-fades to the entry's background by fading out the visible image view and then fading
     * in the other.
     */
    private void statAnimation(PlotBean plot) {
        QLog.e("TAG", "淡入" + mBinding.ivBackground.getAlpha() + "           " + mBinding.ivBackground2.getAlpha());
        // Returns before the controls are disabled, so with an unchanged background they stay
        // usable.
        if (TextUtils.equals(plot.getBackground(), mBackgroundUrl)) {
            return;
        }
        // The four controls stay disabled until fadeIn's animation ends or its image load fails,
        // which blocks new taps mid-fade.
        mBinding.ivBackground.setEnabled(false);
        mBinding.ivBackground2.setEnabled(false);
        mBinding.tvNext.setEnabled(false);
        mBinding.tvSkip.setEnabled(false);
        // An image view at full alpha counts as the visible one; any other alpha sends the
        // fade-out to ivBackground2.
        if (mBinding.ivBackground.getAlpha() == 1) {
            fadeOut(mBinding.ivBackground, plot);
        } else {
            fadeOut(mBinding.ivBackground2, plot);
        }
    }

    /**
     * Animates alpha from 1 to 0 over one second and starts the fade-in only once the fade-out has
     * ended.
     */
    private void fadeOut(final ImageView ivBackground, PlotBean plot) {
        QLog.e("TAG", "淡出");
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivBackground, "alpha", 1, 0);
        animator.setDuration(1000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                QLog.e("TAG", "淡入" + ivBackground.getAlpha());
                // The target is picked by ivBackground2's alpha, not by which view just faded: if
                // ivBackground faded out while ivBackground2 sat at 0, ivBackground2 is faded in.
                if (mBinding.ivBackground2.getAlpha() == 0) {
                    QLog.e("TAG", "淡入2222");
                    fadeIn(mBinding.ivBackground2, plot);
                } else {
                    QLog.e("TAG", "淡入1111");
                    fadeIn(mBinding.ivBackground, plot);
                }

            }
        });
        animator.start();
    }


    /**
     * Loads the new background into the given view and animates its alpha from 0 to 1 over one
     * second once the bitmap is ready.
     */
    private void fadeIn(ImageView background, PlotBean plot) {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(background, "alpha", 0, 1);
        animator.setDuration(1000);
        // Set before the load finishes, so a request for the same URL is skipped even while this
        // load is pending or after it fails.
        mBackgroundUrl = plot.getBackground();
        ImageLoader.loadImageWithListener(mContext, plot.getBackground(), background, new ImageLoader.OnImageLoadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                Glide.with(mContext).load(bitmap).into(background);
                // The fade starts only after the bitmap is in the view, so the new image is what
                // appears.
                animator.start();
            }

            @Override
            public void onError(String e) {
                // On a failed load the controls are re-enabled without a fade, leaving this view
                // transparent.
                mBinding.ivBackground.setEnabled(true);
                mBinding.ivBackground2.setEnabled(true);
                mBinding.tvNext.setEnabled(true);
                mBinding.tvSkip.setEnabled(true);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                QLog.e("TAG", "淡入结束" + background.getAlpha());
                QLog.e("TAG", "淡入结束" + background.getAlpha());
                // Re-enables the controls disabled in statAnimation once the new background is
                // fully shown.
                mBinding.ivBackground.setEnabled(true);
                mBinding.ivBackground2.setEnabled(true);
                mBinding.tvNext.setEnabled(true);
                mBinding.tvSkip.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Handles the server result for the entry just reported: a positive score shows the coin
     * reward, and -1 empties the queue so the plot ends and the design task opens.
     */
    @Override
    public void finishPlotSuccess(String scope) {
        if (NumberUtils.toInt(scope) > 0) {
            showSuccessToast("奖励" + scope + "金币");
        }else if (NumberUtils.toInt(scope) == -1){
            mQueue.clear();
        }
        // An option item polled here is dropped and the item after it is used instead, so this
        // method always moves on to a dialogue or to the end.
        PlotBean plot = mQueue.poll();
        if (plot != null && plot.isOption()) {
            plot = mQueue.poll();
        }
        // An empty queue means the story is over, so control passes to the design task.
        if (plot == null) {
            doTask();
        } else {
            showInfo(plot);
        }
    }

    @Override
    public void finishPlotError(String msg) {
        showErrorToast(msg);
    }

    /**
     * Opens the design flow only while the task's star value is below 2; otherwise it just reports
     * that the task is already finished.
     */
    private void doTask() {
        if (mEntrust != null && NumberUtils.toInt(mEntrust.getStar()) < 2) {
            showLoading();
            // Screen "0" and screen "2" load categories through DesignPresenter with different
            // flags; any other screen uses ClassifyPresenter. Both paths report back to
            // getDesignClassifySuccess or getDesignClassifyError.
            if (TextUtils.equals("0", mEntrust.getScreen())) {
                mDesignPresenter.getDesignClassify(true, false);
            } else if (TextUtils.equals("2", mEntrust.getScreen())) {
                mDesignPresenter.getDesignClassify(false, true);
            } else {
                mClassifyPresenter.getDesignClassify();
            }
        } else {
            showErrorToast("任务已经完成哦");
        }
    }

    /**
     * Shows the task detail dialog. Choosing to decorate opens a design screen, skipping asks for
     * confirmation and finishes the task on the server, and dismissing the dialog closes this
     * activity.
     */
    private void showTaskDetailDialog(List<DesignClassifyDto> classifyList, GameDataBean task) {
        GameTaskDetailDialog dialog = new GameTaskDetailDialog();
        dialog.setTask(task);
        dialog.setOnGameTaskListener(new GameTaskDetailDialog.OnGameTaskListener() {
            @Override
            public void onDecorator(GameDataBean task) {
                // Without a reference image the design screen opens right away and this activity
                // closes.
                if (TextUtils.isEmpty(task.getReference_img())) {
                    if (TextUtils.equals("0", task.getScreen())) {
                        // The category passed along is the one in the loaded tree whose cid
                        // matches the task's mrcid, or null if none does.
                        PanoramicRoomActivity.start(mContext, getClassify(classifyList, task.getMrcid()), task);
                    } else if (TextUtils.equals("2", task.getScreen())) {
                        VerticalDrawerActivity.start(mContext, getClassify(classifyList, task.getMrcid()), task);
                    } else {
                        FixedDesignActivity.start(mContext, getClassify(classifyList, task.getMrcid()), task);
                    }
                    finish();
                } else {
                    // With a reference image, the image is shown first and the design screen opens
                    // when that dialog is dismissed.
                    TaskTipsDialog dialog = new TaskTipsDialog();
                    dialog.setUrl(task.getReference_img());
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (TextUtils.equals("0", mEntrust.getScreen())) {
                                PanoramicRoomActivity.start(mContext, getClassify(classifyList, task.getMrcid()), task);
                            } else if (TextUtils.equals("2", task.getScreen())) {
                                VerticalDrawerActivity.start(mContext, getClassify(classifyList, task.getMrcid()), task);
                            } else {
                                FixedDesignActivity.start(mContext, getClassify(classifyList, task.getMrcid()), task);
                            }
                            finish();
                        }
                    });
                    dialog.show(getSupportFragmentManager());
                }
            }

            @Override
            public void onSkip(GameDataBean task) {
                DialogManager.showConfirmDialog(getSupportFragmentManager(), "跳过任务需要花费" + task.getSkip() + "金币", "确定", "取消",
                        new ConfirmDialog.OnConfirmDialogListener() {
                            @Override
                            public void onPositiveClick(ConfirmDialog dialog, View view) {
                                // Reports the task as skipped with no design data; finishSuccess
                                // or finishError then closes the activity.
                                mFinishDesignTaskPresenter.finishTask(task.getPid(), null, true);
                            }

                            @Override
                            public void onNegativeClick(ConfirmDialog dialog, View view) {

                            }
                        });
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        dialog.show(getSupportFragmentManager());


    }

    /**
     * Depth-first search that checks each node before its children and returns the first match, or
     * null. For example, searching "5" in [A(cid 1, sub [B(cid 5)]), C(cid 5)] returns B, because
     * A's subtree is searched before C.
     */
    private DesignClassifyDto getClassify(List<DesignClassifyDto> classifyList, String cid) {
        for (DesignClassifyDto dto : classifyList) {
            if (TextUtils.equals(cid, dto.getCid())) {
                return dto;
            }
            if (dto.getSub() != null) {
                DesignClassifyDto classify = getClassify(dto.getSub(), cid);
                if (classify != null) {
                    return classify;
                }
            }
        }
        return null;
    }


    /**
     * Both category requests end here; mEntrust is passed as the task whose details the dialog
     * shows.
     */
    @Override
    public void getDesignClassifySuccess(List<DesignClassifyDto> classifyList) {
        dismissLoading();
        showTaskDetailDialog(classifyList, mEntrust);
    }

    @Override
    public void getDesignClassifyError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    /**
     * Once the task is finished on the server, nothing more happens on this screen, so it closes.
     */
    @Override
    public void finishSuccess(GameTaskResultDto info) {
        finish();
    }

    @Override
    public void finishError(String msg) {
        showErrorToast(msg);
        finish();
    }
}
