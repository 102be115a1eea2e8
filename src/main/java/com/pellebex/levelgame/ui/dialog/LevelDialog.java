/*
 * Shows one level's name and description in a dialog with an upgrade button and a skip button;
 * each button dismisses the dialog and then passes the stored LevelInfoDto to the listener's
 * onDecorator or onSkip. The caller sets the level, the tips flag and the listener on the instance
 * before the base dialog runs initView and bindData, because those read the fields once.
 */
package com.pellebex.levelgame.ui.dialog;

import android.view.View;
import android.view.WindowManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.designcommon.model.dto.LevelInfoDto;
import com.pellebex.designworks.R;
import com.pellebex.designworks.databinding.DialogLevelBinding;

public class LevelDialog extends BaseDialog<DialogLevelBinding> {

    private LevelInfoDto mLevelInfoDto;

    private OnGameTaskListener mOnGameTaskListener;

    /**
     * When true, initView hides the upgrade button so only skip remains; it only takes effect if
     * set before initView runs.
     */
    private boolean mTips = false;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_level;
    }

    @Override
    protected Class<DialogLevelBinding> getBindingClass() {
        return DialogLevelBinding.class;
    }

    @Override
    protected void initView() {
        // Width is 80% of the screen width capped at 1080 px, so a 1440 px screen gives 864 and a
        // 720 px screen gives 576; height wraps content.
        mWindow.setLayout((int) (Math.min(1080, UiUtils.getScreenWidth()) * 0.8f), WindowManager.LayoutParams.WRAP_CONTENT);
        mBinding.tvUpgrade.setVisibility(mTips ? View.GONE : View.VISIBLE);
    }

    public void setLevelInfoDto(LevelInfoDto levelInfoDto) {
        mLevelInfoDto = levelInfoDto;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvUpgrade.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog is dismissed before the callback, so the listener may open another
                // dialog without this one still on screen.
                dismiss();
                if (mOnGameTaskListener != null) {
                    mOnGameTaskListener.onDecorator(mLevelInfoDto);
                }
            }
        });

        mBinding.tvSkip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnGameTaskListener != null) {
                    mOnGameTaskListener.onSkip(mLevelInfoDto);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // With no level set, the text views keep their layout defaults, and both buttons still
        // call the listener with null.
        if (mLevelInfoDto == null) {
            return;
        }
        mBinding.tvTaskDesc.setText(mLevelInfoDto.getDescription());
        mBinding.tvName.setText(mLevelInfoDto.getName());
    }

    public void setOnGameTaskListener(OnGameTaskListener onGameTaskListener) {
        mOnGameTaskListener = onGameTaskListener;
    }

    public void setTips(boolean tips) {
        mTips = tips;
    }

    /**
     * onDecorator answers the upgrade button and onSkip the skip button; each receives the
     * dialog's LevelInfoDto, which may be null.
     */
    public interface OnGameTaskListener {
        void onDecorator(LevelInfoDto data);

        void onSkip(LevelInfoDto data);
    }

}
