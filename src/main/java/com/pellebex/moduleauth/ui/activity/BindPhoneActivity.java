/*
 * Lets the user bind a phone number to a source account. getPvc sends the phone number to
 * BindPhonePresenter to request a verification code, and bind checks all four inputs before
 * sending them. The presenter answers through the BindPhoneView callbacks, each of which first
 * dismisses the loading state that getPvc or bind turned on. A successful code request starts a
 * 60-second countdown that locks the code button. onDestroy cancels that timer.
 */
package com.pellebex.moduleauth.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.moduleauth.R;
import com.pellebex.moduleauth.databinding.ActivityBindPhoneBinding;
import com.pellebex.moduleauth.mvp.contract.BindPhoneContact;
import com.pellebex.moduleauth.mvp.presenter.BindPhonePresenter;

import java.util.List;

@Route(path = "/auth/BindPhoneActivity")
public class BindPhoneActivity extends BaseMvpActivity<ActivityBindPhoneBinding> implements BindPhoneContact.BindPhoneView {

    /**
     * Compared with the trimmed text's length only, so any 11 characters pass this check.
     */
    private static final int PHONE_NUMBER_SIZE = 11;
    /**
     * With the 1000 ms interval below, this gives a countdown of about 60 ticks, from 59 seconds
     * down.
     */
    private static final long MILLIS_IN_FUTURE = 60 * 1000;
    private static final long COUNT_DOWN_INTERVAL = 1000;
    private BindPhonePresenter mBindPhonePresenter;
    private CountDownTimer mCountDownTimer;

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, BindPhoneActivity.class));
        }
    }

    @Override
    protected Class<ActivityBindPhoneBinding> getBindingClass() {
        return ActivityBindPhoneBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.bind_phone);

    }

    @Override
    public void initListener() {
        mBinding.getVefyCode.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                getPvc();
            }
        });
        mBinding.signupBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                bind();
            }
        });

    }

    /**
     * Invalid input never reaches the presenter and never turns on loading. It only shows the
     * phone-number error toast.
     */
    private void getPvc() {
        String phoneText = mBinding.phoneInputLayout.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneText) && phoneText.length() == PHONE_NUMBER_SIZE) {
            showLoading();
            mBindPhonePresenter.getBindPhoneCode(phoneText);
        } else {
            showErrorToast(R.string.error_phone_number_tips);
        }
    }

    /**
     * Started only from getBindPhoneCodeSuccess, so the button locks once the server has accepted
     * the request, not when it is clicked. Each tick shows the whole seconds left:
     * millisUntilFinished 59 987 is cast to int and divided by 1000, giving 59.
     */
    private void startCountDownTimer() {
        mCountDownTimer = new CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {

            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.getVefyCode.setEnabled(false);
                mBinding.getVefyCode.setClickable(false);
                mBinding.getVefyCode.setText(getString(R.string.get_pvc_after_seconds, (int) millisUntilFinished / 1000));
            }

            // Re-enables the button and restores its original label, so another code can be
            // requested.
            @Override
            public void onFinish() {
                mBinding.getVefyCode.setEnabled(true);
                mBinding.getVefyCode.setClickable(true);
                mBinding.getVefyCode.setText(R.string.getVefyCode);
            }
        }.start();

    }

    /**
     * Fields are checked in screen order, and the first failure shows its toast and returns. The
     * password is not trimmed, so spaces count toward its length of 6 to 16 characters inclusive.
     * For example, 5 characters fails and 16 passes.
     */
    private void bind() {
        String sourceAccount = mBinding.sourceAccoutInputLayout.getText().toString().trim();
        if (TextUtils.isEmpty(sourceAccount)) {
            showErrorToast(R.string.source_account_null_tips);
            return;
        }

        String phoneText = mBinding.phoneInputLayout.getText().toString().trim();
        if (TextUtils.isEmpty(phoneText) || phoneText.length() != PHONE_NUMBER_SIZE) {
            showErrorToast(R.string.error_phone_number_tips);
            return;
        }


        String vefyCode = mBinding.vefyCode.getText().toString().trim();
        if (TextUtils.isEmpty(vefyCode)) {
            showErrorToast(R.string.vefy_code_null_tips);
            return;
        }

        String password = mBinding.passwordInputLayout.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showErrorToast(R.string.input_password_null_tips);
            return;
        }
        if (password.length() < 6 || password.length() > 16) {
            showErrorToast(R.string.input_password_error_tips);
            return;
        }
        showLoading();
        mBindPhonePresenter.bindPhone(sourceAccount, phoneText, vefyCode, password);

    }

    /**
     * The field is assigned inside the add call, because getPvc and bind call the presenter
     * through it.
     */
    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mBindPhonePresenter = new BindPhonePresenter(this));
    }

    /**
     * Asks AccountInfoManager to refresh the stored user info before closing, so other screens can
     * pick up the new binding.
     */
    @Override
    public void bindPhoneSuccess() {
        dismissLoading();
        showSuccessToast("绑定成功!");
        AccountInfoManager.getInstance().updateUserInfo(false);
        finish();
    }

    @Override
    public void bindPhoneError(String errorMsg) {
        dismissLoading();
        showErrorToast(errorMsg);
    }

    @Override
    public void getBindPhoneCodeSuccess() {
        dismissLoading();
        startCountDownTimer();
        showSuccessToast("发送成功，请注意查收！");
    }

    @Override
    public void getBindPhoneCodeError(String errorMsg) {
        dismissLoading();
        showErrorToast(errorMsg);
    }

    /**
     * Cancels the timer before the base class tears down, so no onTick or onFinish callback
     * touches the binding after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
