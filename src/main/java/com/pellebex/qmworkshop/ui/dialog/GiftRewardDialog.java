/*
 * Works as a reward-claim dialog and is also the view of a RewardPresenter, which createPresenter
 * builds and adds to the list passed in. Tapping tvSingle asks the presenter to gainReward, and
 * the result comes back through gainRewardSuccess or gainRewardError. On success the content panel
 * is replaced by the tips image, the listener is notified, a success message is shown and account
 * info is updated. The other taps only dismiss.
 */
package com.pellebex.qmworkshop.ui.dialog;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseMvpDialog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.designworks.model.dto.RewardDto;
import com.pellebex.designworks.mvp.contract.RewardContract;
import com.pellebex.designworks.mvp.presenter.RewardPresenter;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.DialogGiftRewardBinding;

import java.util.List;

public class GiftRewardDialog extends BaseMvpDialog<DialogGiftRewardBinding> implements RewardContract.RewardView {
    /**
     * Set only in createPresenter, so the tvSingle click depends on createPresenter having run
     * first.
     */
    private RewardPresenter mRewardPresenter;

    private OnRewardListener mOnRewardListener;

    @Override
    protected Class<DialogGiftRewardBinding> getBindingClass() {
        return DialogGiftRewardBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setLayout((int) (UiUtils.getScreenWidth() * 0.8f), LinearLayout.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawableResource(R.drawable.transparent);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The reward text is parsed as HTML, so markup inside the string resource is shown as
        // styled text instead of raw tags.
        mBinding.tvContent.setText(Html.fromHtml(getString(R.string.reward)));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });
        mBinding.tvSingle.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mRewardPresenter.gainReward();
            }
        });
        mBinding.tvSingleReward.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });
        mBinding.ivTips.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Nothing happens on the getReward results; only the gainReward callbacks change this dialog.
     */
    @Override
    public void getRewardSuccess(RewardDto rewardDto) {

    }

    @Override
    public void getRewardError(String message) {

    }

    @Override
    public void gainRewardSuccess() {
        // The caller is notified before the dialog updates its own views.
        if (mOnRewardListener != null) {
            mOnRewardListener.onSuccess();
        }
        // Hiding clContent and showing ivTips swaps the claim panel for the tips image, and
        // tapping the tips image then dismisses.
        mBinding.clContent.setVisibility(View.GONE);
        mBinding.ivTips.setVisibility(View.VISIBLE);
        showSuccess("领取成功");
        // Asks AccountInfoManager to update the user info after a successful claim.
        AccountInfoManager.getInstance().updateUserInfo(false);
    }

    @Override
    public void gainRewardError(String message) {
        // On failure the dialog is dismissed and the presenter's message is passed to showError.
        dismiss();
        mBinding.ivTips.setVisibility(View.VISIBLE);
        showError(message);
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        mRewardPresenter = new RewardPresenter(this);
        list.add(mRewardPresenter);
    }

    public void setOnRewardListener(OnRewardListener onRewardListener) {
        mOnRewardListener = onRewardListener;
    }

    public interface OnRewardListener {
        void onSuccess();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_reward;
    }
}
