/*
 * Shows the details of one game task. The caller passes a GameDataBean to setTask, and bindData
 * feeds that same bean into getGameTaskDetailSuccess. That method fills the avatar, name, style,
 * description, profession tags and reward grid. A GameTaskDetailPresenter is registered whose
 * results come in through the same success and error callbacks. The two buttons dismiss the dialog
 * and hand the currently held task to OnGameTaskListener.
 */
package com.pellebex.designworks.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.GridSpacingItemDecoration;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseMvpDialog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.designworks.R;
import com.pellebex.designworks.databinding.DialogGameTaskDetailBinding;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.mvp.contract.GameTaskDetailContract;
import com.pellebex.designworks.mvp.presenter.GameTaskDetailPresenter;
import com.pellebex.designworks.ui.adapter.GameTaskRewardAdapter;
import com.pellebex.designworks.ui.adapter.JobAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameTaskDetailDialog extends BaseMvpDialog<DialogGameTaskDetailBinding> implements GameTaskDetailContract.GameTaskDetailView {


    private GameTaskDetailPresenter mGameTaskDetailPresenter;
    private boolean mShowHead = true;
    private GameDataBean mTask;
    private OnGameTaskListener mOnGameTaskListener;
    private GameTaskRewardAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_task_detail;
    }

    @Override
    protected Class<DialogGameTaskDetailBinding> getBindingClass() {
        return DialogGameTaskDetailBinding.class;
    }

    @Override
    protected void initView() {
        // 80% of screen width, e.g. 900 px on a 1125 px screen, with height wrapping content.
        mWindow.setLayout((int)(UiUtils.getScreenWidth() * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The null check means a repeat initView call does not add a second adapter or stack a
        // second spacing decoration on the grid.
        if (mAdapter == null) {
            mAdapter = new GameTaskRewardAdapter(mContext, mContext);
            mBinding.recyclerView.setAdapter(mAdapter);
            mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            // Four columns with 10 dp spacing between cells, to match the GridLayoutManager span
            // of 4.
            mBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, UiUtils.dip2px(10), true));
        }
    }

    /**
     * Generic so any GameDataBean subtype can be passed in; it is stored as the base type.
     */
    public <T extends GameDataBean> void setTask(T task) {
        mTask = task;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvUpgrade.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnGameTaskListener != null) {
                    // Passes mTask as it stands, which is the bean last accepted by
                    // getGameTaskDetailSuccess.
                    mOnGameTaskListener.onDecorator(mTask);
                }
            }
        });

        mBinding.tvSkip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnGameTaskListener != null) {
                    mOnGameTaskListener.onSkip(mTask);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        mBinding.tvUpgrade.setText("开始任务");
        // Runs the success path with the stored task, so the views fill without a presenter
        // response; if mTask is null nothing is filled.
        getGameTaskDetailSuccess(mTask);
    }

    public void setOnGameTaskListener(OnGameTaskListener onGameTaskListener) {
        mOnGameTaskListener = onGameTaskListener;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mGameTaskDetailPresenter = new GameTaskDetailPresenter(this));
    }

    @Override
    public void getGameTaskDetailSuccess(GameDataBean gameTask) {
        // Both the held task and the incoming bean must be non-null; otherwise the call changes
        // nothing.
        if (mTask != null && gameTask != null) {
            // The incoming bean takes the image URL of the task it replaces, so a bean without an
            // image still shows the caller's picture. When bindData passes mTask itself, this
            // copies the value onto itself.
            gameTask.setImgurl(mTask.getImgurl());
            // Job id "7" hides both the group and the skip button; any other id, including null,
            // shows them.
            mBinding.group.setVisibility(TextUtils.equals("7", gameTask.getJobid()) ? View.GONE : View.VISIBLE);
            mBinding.tvSkip.setVisibility(TextUtils.equals("7", gameTask.getJobid()) ? View.GONE : View.VISIBLE);
            mTask = gameTask;
            // A null or empty URL falls back to a bundled drawable so the avatar is never left
            // blank.
            if (TextUtils.isEmpty(mTask.getImgurl())) {
                ImageLoader.loadRoundImage(mContext, R.drawable.test, mBinding.ivAvatar, 1000, new CenterCrop());
            } else {
                ImageLoader.loadRoundImage(mContext, mTask.getImgurl(), mBinding.ivAvatar, 1000, new CenterCrop());
            }
            mBinding.tvTaskDesc.setText(mTask.getDescription());
            mBinding.tvName.setText(mTask.getName());
            mBinding.tvJob.setText(mTask.getStyle());
            JobAdapter jobAdapter = new JobAdapter(mContext);
            mBinding.flContent.setAdapter(jobAdapter);
            // getProfession must be non-null, since split is called on it directly.
            String profession = mTask.getProfession();
            List<String> professions = new ArrayList<>();
            // Professions are split on '/', e.g. "cook/baker" gives two tags and an empty string
            // gives one empty tag.
            String[] split = profession.split("/");
            if (split.length > 0) {
                Collections.addAll(professions, split);
            } else {
                // Reached only when the string is made of slashes alone, e.g. "/", which split
                // turns into an empty array; the raw string then becomes the single tag.
                professions.add(profession);
            }
            jobAdapter.setData(professions);



            // The reward grid is emptied each time task details are filled in.
            mAdapter.setData(new ArrayList<>());

        }
    }

    @Override
    public void getGameTaskDetailError(String msg) {
        // A presenter error only shows the message; the dialog stays open with what it already
        // displays.
        showError(msg);
    }

    public void setShowHead(boolean showHead) {
        mShowHead = showHead;
    }

    public interface OnGameTaskListener {
        void onDecorator(GameDataBean task);

        void onSkip(GameDataBean task);
    }
}
