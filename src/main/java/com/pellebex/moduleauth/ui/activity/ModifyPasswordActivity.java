/*
 * Lets a user reset the password for a phone number. A verification code is requested through the
 * presenter, and a 60-second countdown locks the request button meanwhile. The form is then
 * checked before the phone, code and new password go to the presenter, which answers through the
 * view callbacks that clear the loading indicator. On success a returned login result is stored
 * and the main screen opened, and the activity finishes, passing its launch request code back as
 * the result code when one was given.
 */
package com.pellebex.moduleauth.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.LoginResult;
import com.pellebex.moduleauth.R;
import com.pellebex.moduleauth.databinding.ActivityModifyPasswordBinding;
import com.pellebex.moduleauth.mvp.contract.ModifyPasswordContract;
import com.pellebex.moduleauth.mvp.presenter.ModifyPasswordPresenter;

import java.util.List;

public class ModifyPasswordActivity extends BaseMvpActivity<ActivityModifyPasswordBinding> implements ModifyPasswordContract.ModifyPasswordView {

    private static final long COUNT_DOWN_INTERVAL = 1000;
    private static final long MILLIS_IN_FUTURE = 60000;

    /**
     * Input is accepted only when its trimmed length is exactly this many characters; no check on
     * digits or prefix is made here.
     */
    private static final int PHONE_NUMBER_SIZE = 11;

    private CountDownTimer mCountDownTimer;

    private ModifyPasswordPresenter mModifyPasswordPresenter;
    /**
     * -1 means the screen was launched without a request code, and modifyPasswordSuccess then sets
     * no result.
     */
    private int requestCode = -1;

    /**
     * Does nothing for a null activity. The request code goes both into the intent extra, so init
     * can read it back, and to startActivityForResult.
     */
    public static void startActivity(Activity activity, int requestCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, ModifyPasswordActivity.class);
            intent.putExtra("requestCode", requestCode);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        requestCode = getIntent().getIntExtra("requestCode", -1);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mModifyPasswordPresenter = new ModifyPasswordPresenter(this));
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.modifyPassoword);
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
                signup();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected Class<ActivityModifyPasswordBinding> getBindingClass() {
        return ActivityModifyPasswordBinding.class;
    }

    /**
     * The button is disabled and the countdown started before the presenter call, so
     * mCountDownTimer is already set if getCodeError cancels it. The disabled button also keeps a
     * second timer from being started while one is running.
     */
    private void getPvc() {
        String phoneNumber = mBinding.phoneInputLayout.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != PHONE_NUMBER_SIZE) {
            showErrorToast(R.string.error_phone_number_tips);
            return;
        }
        mBinding.getVefyCode.setEnabled(false);
        showLoading();
        startCountDownTimer();
        mModifyPasswordPresenter.getCode(phoneNumber);
    }

    private void startCountDownTimer() {
        mCountDownTimer = new CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds come from truncating division, e.g. 59400 ms remaining shows 59.
                mBinding.getVefyCode.setText(getString(R.string.get_pvc_after_seconds, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                mBinding.getVefyCode.setEnabled(true);
                mBinding.getVefyCode.setText(R.string.getVefyCode);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Checks run in order and stop at the first failure with its toast: phone length, non-empty
     * code, non-empty password, length 6 to 16, then two digit checks that together require at
     * least one digit and at least one non-digit. For example "123456" is rejected as all digits,
     * "abcdef" as having no digit, and "abc123" passes.
     */
    private void signup() {
        String phoneNumber = mBinding.phoneInputLayout.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != PHONE_NUMBER_SIZE) {
            showErrorToast(R.string.error_phone_number_tips);
            return;
        }

        String pvc = mBinding.vefyCode.getText().toString().trim();
        if (TextUtils.isEmpty(pvc)) {
            showErrorToast(R.string.vefy_code_null_tips);
            return;
        }

        // The password is not trimmed, so leading or trailing spaces count toward its length and
        // its characters.
        String password = mBinding.passwordInputLayout.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showErrorToast(R.string.input_password_null_tips);
            return;
        }
        if (password.length() < 6 || password.length() > 16) {
            showErrorToast(R.string.input_password_error_tips);
            return;
        }
        if (TextUtils.isDigitsOnly(password)) {  //全为数字是不允许的
            showErrorToast(R.string.input_password_not_word_error_tips);
            return;
        }
        if (isNotDigitsOnly(password)) {
            showErrorToast(R.string.input_password_not_digit_error_tips);
            return;
        }
        showLoading();
        mModifyPasswordPresenter.modifyPassword(phoneNumber, pvc, password);
    }

    /**
     * Returns true only when no character is a digit: it is false as soon as one digit is found,
     * e.g. "abc1" gives false, and true for an empty sequence.
     */
    public static boolean isNotDigitsOnly(CharSequence cs) {
        final int len = cs.length();
        for (int i = 0; i < len; i++) {
            if (Character.isDigit(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void getCodeSuccess() {
        dismissLoading();
    }

    @Override
    public void getCodeError(String message) {
        // Restores the button with a retry label and cancels the running timer so later ticks or
        // onFinish do not overwrite that label.
        dismissLoading();
        showErrorToast(R.string.get_pvc_error);
        mBinding.getVefyCode.setEnabled(true);
        mBinding.getVefyCode.setText(R.string.get_pvc_again);
        mCountDownTimer.cancel();
    }

    @Override
    public void modifyPasswordSuccess(LoginResult result) {
        dismissLoading();
        showSuccessToast(R.string.modify_passoword_success);
        // A null result skips storing the login and opening the main screen, but the activity
        // still finishes below.
        if (result != null) {
            AccountInfoManager.getInstance().saveLoginResult(result);
            ARouter.getInstance().build("/workshop/MainActivity").navigation();
            AccountInfoManager.getInstance().updateUserInfo(false);
            // Posted as sticky so subscribers that register after this point still receive it.
            EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT"));
        }
        if (requestCode != -1) {
            // The launch request code itself is returned as the result code.
            setResult(requestCode);
        }
        finish();
    }

    @Override
    public void modifyPasswordError(String message) {
        dismissLoading();
        showErrorToast(message);
    }
}
