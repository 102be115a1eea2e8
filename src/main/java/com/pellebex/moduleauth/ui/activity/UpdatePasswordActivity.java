/*
 * Password-change screen: it checks that the old, new and confirm fields are filled and that the
 * two new entries match, then shows a loading indicator and calls UpdatePasswordPresenter. Both
 * presenter callbacks dismiss the indicator. On success the returned LoginResult is saved through
 * AccountInfoManager and the screen closes; on error the message is shown as a toast.
 */
package com.pellebex.moduleauth.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.LoginResult;
import com.pellebex.moduleauth.R;
import com.pellebex.moduleauth.databinding.ActivityUpdatePasswordBinding;
import com.pellebex.moduleauth.mvp.contract.UpdatePasswordContract;
import com.pellebex.moduleauth.mvp.presenter.UpdatePasswordPresenter;

import java.util.List;

public class UpdatePasswordActivity extends BaseMvpActivity<ActivityUpdatePasswordBinding> implements UpdatePasswordContract.UpdatePasswordView {

    private UpdatePasswordPresenter mUpdatePasswordPresenter;

    @Override
    protected Class<ActivityUpdatePasswordBinding> getBindingClass() {
        return ActivityUpdatePasswordBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("修改密码");
    }

    @Override
    public void initListener() {
        mBinding.signupBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // These values are not trimmed, so spaces count as characters and an all-space
                // entry passes the empty checks.
                String oldPass = mBinding.oldPass.getText().toString();
                String newPass1 = mBinding.newPass1.getText().toString();
                String newPass2 = mBinding.newPass2.getText().toString();
                // Checks run in field order and stop at the first failure, so at most one toast
                // appears per click.
                if (TextUtils.isEmpty(oldPass)) {
                    showErrorToast("请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(newPass1)) {
                    showErrorToast("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(newPass2)) {
                    showErrorToast("请输入确认密码");
                    return;
                }
                if (!newPass1.equals(newPass2)) {
                    showErrorToast("新密码与确认密码不一致");
                    return;
                }
                showLoading();
                // newPass2 is sent; after the equality check it is identical to newPass1.
                mUpdatePasswordPresenter.updatePassword(oldPass, newPass2);
            }
        });
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mUpdatePasswordPresenter = new UpdatePasswordPresenter(this));
    }

    @Override
    public void updatePasswordSuccess(LoginResult result) {
        // Each path out of the request must dismiss the loading shown before it was sent, and both
        // callbacks do so first.
        dismissLoading();
        showSuccessToast("修改成功");
        // Stores the LoginResult returned by the update through AccountInfoManager before closing.
        AccountInfoManager.getInstance().saveLoginResult(result);
        finish();
    }

    @Override
    public void updatePasswordError(String error) {
        dismissLoading();
        showErrorToast(error);
    }
}
