/*
 * Shows one task in a dialog that is 80% of the screen width, with the task's description text and
 * a four-column reward grid. The task is handed in through setTask. bindData then pushes that same
 * task through getGameTaskDetailSuccess, which is also the view callback that
 * GameTaskDetailPresenter results arrive on. tvUpgrade and tvSkip each close the dialog and then
 * pass the current task to the registered OnGameTaskListener, as onDecorator and onSkip
 * respectively.
 */
package com.pellebex.designworks.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.moduleutils.utils.GridSpacingItemDecoration;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseMvpDialog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.designworks.R;
import com.pellebex.designworks.databinding.DialogHomeTaskDetailBinding;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.mvp.contract.GameTaskDetailContract;
import com.pellebex.designworks.mvp.presenter.GameTaskDetailPresenter;
import com.pellebex.designworks.ui.adapter.GameTaskRewardAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeTaskDetailDialog extends BaseMvpDialog<DialogHomeTaskDetailBinding> implements GameTaskDetailContract.GameTaskDetailView {

    private GameDataBean mTask;
    private GameTaskDetailPresenter mGameTaskDetailPresenter;
    private GameTaskRewardAdapter mAdapter;
    private OnGameTaskListener mOnGameTaskListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_task_detail;
    }

    @Override
    protected Class<DialogHomeTaskDetailBinding> getBindingClass() {
        return DialogHomeTaskDetailBinding.class;
    }

    @Override
    protected void initView() {
        // Width is 80% of the screen width, truncated to int, so a 1080 px screen gives 864 px;
        // the height follows the content.
        mWindow.setLayout((int) (UiUtils.getScreenWidth() * 0.8F), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The null check builds the adapter, layout manager and spacing decoration only once, so
        // running initView again does not stack a second decoration.
        if (mAdapter == null) {
            mAdapter = new GameTaskRewardAdapter(mContext, mContext);
            mBinding.recyclerView.setAdapter(mAdapter);
            mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            mBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, UiUtils.dip2px(10),true));
        }
    }

    /**
     * Any GameDataBean subtype is accepted and stored as the base type. It has to be set before
     * bindData, which reads it.
     */
    public <T extends GameDataBean> void setTask(T task) {
        this.mTask = task;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvUpgrade.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // dismiss runs before the callback fires. With no listener set, the click is just
                // a close.
                dismiss();
                if (mOnGameTaskListener != null) {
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
        // Passes mTask as both the stored and the incoming task, so the image URL is copied onto
        // itself and only the description and the emptied reward list take effect. A null task
        // leaves the view untouched.
        getGameTaskDetailSuccess(mTask);
    }

    public void setOnGameTaskListener(OnGameTaskListener onGameTaskListener) {
        this.mOnGameTaskListener = onGameTaskListener;

    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mGameTaskDetailPresenter = new GameTaskDetailPresenter(this));
    }

    @Override
    public void getGameTaskDetailSuccess(GameDataBean data) {
        // Both the stored task and the incoming data must be non-null; otherwise the call does
        // nothing.
        if (mTask != null && data != null) {
            // The incoming data takes the image URL of the task set earlier before it replaces
            // that task.
            data.setImgurl(mTask.getImgurl());
            this.mTask = data;
            mBinding.tvTaskDesc.setText(mTask.getDescription());
            mAdapter.setData(new ArrayList<>());
        }
    }

    @Override
    public void getGameTaskDetailError(String message) {
        // Errors go to the base class's showError, and the displayed task stays as it was.
        showError(message);
    }

    public interface OnGameTaskListener {
        void onSkip(GameDataBean task);

        void onDecorator(GameDataBean task);
    }
}
