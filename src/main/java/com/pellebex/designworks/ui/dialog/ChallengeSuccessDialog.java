/*
 * Shows the outcome of a finished challenge. The caller sets a GameTaskResultDto, and bindData
 * shows the gold earned and a one-, two- or three-star picture. The one button dismisses the
 * dialog and calls the listener's onBack. The dialog ignores the back key and outside touches, so
 * a user closing it goes through that button.
 */
package com.pellebex.designworks.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.designworks.R;
import com.pellebex.designworks.databinding.DialogChallengeSuccessBinding;
import com.pellebex.designworks.model.dto.GameTaskResultDto;

public class ChallengeSuccessDialog extends BaseDialog<DialogChallengeSuccessBinding> {

    private GameTaskResultDto mResult;
    private OnChallengeListener mOnChallengeListener;
    private String mCredit;

    public void setResult(GameTaskResultDto result) {
        mResult = result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_challenge_success;
    }

    @Override
    protected Class<DialogChallengeSuccessBinding> getBindingClass() {
        return DialogChallengeSuccessBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setCanceledOnTouchOutside(false);
        // With the line above, this blocks cancel paths, so a user-driven close runs the button
        // handler and its onBack.
        mDialog.setCancelable(false);
        mBinding.tvBack.setText("收下啦");
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Without a result the gold text and star picture keep their layout defaults.
        if (mResult == null) {
            return;
        }
        mBinding.tvGold.setText("获取到" + mResult.getGold() + "金币");
        // Stars map by threshold: 3 or more gives star3, exactly 2 gives star2, and anything
        // lower, including 0 or negative, gives star1.
        mBinding.ivSuccess.setImageResource(mResult.getStar() >= 3 ? R.drawable.ic_challenge_star3 :
                mResult.getStar() >= 2 ? R.drawable.ic_challenge_star2 : R.drawable.ic_challenge_star1);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnChallengeListener != null) {
                    mOnChallengeListener.onBack();
                }
            }
        });
    }

    public void setOnChallengeListener(OnChallengeListener onChallengeListener) {
        mOnChallengeListener = onChallengeListener;
    }

    public void setGold(String gold) {
        mCredit = gold;
    }

    public interface OnChallengeListener {
        void onBack();
    }


}
