/*
 * Shows invite statistics in a centered dialog and lets the user share or close it. Setting up the
 * view asks the presenter for the data, and the presenter answers through getInviteInfoSuccess or
 * getInviteInfoError. Both callbacks fill the same two text fields. The share button dismisses the
 * dialog first and then notifies the optional OnInviteListener.
 */
package com.pellebex.designlevel.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseMvpDialog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.DialogInviteBinding;
import com.pellebex.designlevel.model.dto.InviteDto;
import com.pellebex.designlevel.mvp.contract.InviteContract;
import com.pellebex.designlevel.mvp.presenter.InvitePresenter;

import java.util.List;

public class InviteDialog extends BaseMvpDialog<DialogInviteBinding> implements InviteContract.InviteView {

    private InvitePresenter mInvitePresenter;

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        // The presenter is kept in a field so initView can start the request, and it is added to
        // the list so the base class can manage it.
        list.add(mInvitePresenter = new InvitePresenter(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invite;
    }

    @Override
    protected Class<DialogInviteBinding> getBindingClass() {
        return DialogInviteBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is 80% of the screen width: a 1080 px screen gives (int) 864.0 = 864 px. Height
        // wraps the content.
        mWindow.setLayout((int) (UiUtils.getScreenWidth() * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        // This call needs mInvitePresenter, so createPresenter must have run before initView.
        mInvitePresenter.getInviteInfo();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvShare.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // The dialog is dismissed before the listener runs, so anything the listener opens
                // is not covered by this dialog.
                dismiss();
                if (mOnInviteListener != null) {
                    mOnInviteListener.onShare();
                }
            }
        });
        mBinding.ivClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void getInviteInfoSuccess(InviteDto dto) {
        mBinding.tvInvitedUser.setText(dto.getDonenums());
        mBinding.tvInvitedGold.setText(dto.getDoneprice());
    }

    @Override
    public void getInviteInfoError(String message) {
        showError(message);
        // On failure both counters show "0" after the error is shown, so the fields never stay
        // empty.
        mBinding.tvInvitedUser.setText("0");
        mBinding.tvInvitedGold.setText("0");
    }

    /**
     * Optional. While it is null, the share button only dismisses the dialog.
     */
    private OnInviteListener mOnInviteListener;

    public void setOnInviteListener(OnInviteListener onInviteListener) {
        this.mOnInviteListener = onInviteListener;
    }

    public interface OnInviteListener {

        void onShare();
    }
}
