/*
 * Phone-binding screen: it collects a phone number, checks that it is non-empty and passes
 * CheckUtils.isMobileCorrect, then asks CheckBindPhonePresenter to bind it. A non-null result in
 * bindAccountSuccess, or a bindAccountError with code 20000, shows a success toast and leaves for
 * the main screen. Other failures show a toast and stay here. Back presses and both title-bar left
 * actions also go to the main screen through startMain instead of returning to the previous
 * screen.
 */
package com.pellebex.moduleauth.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.bean.ThirdBindPhoneDto;
import com.pellebex.common.mvp.contract.CheckBindPhoneContract;
import com.pellebex.common.mvp.presenter.CheckBindPhonePresenter;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.moduleauth.R;
import com.pellebex.moduleauth.databinding.ActivityBindThridphoneBinding;

import java.util.List;

@Route(path = "/auth/ThridBindPhoneActivity")
public class ThridBindPhoneActivity extends BaseMvpActivity<ActivityBindThridphoneBinding> implements CheckBindPhoneContract.CheckBindView {
    private CheckBindPhonePresenter mCheckBindPhonePresenter;
    /**
     * Set in init from the "url" and "mTitle" extras; both are null when the no-argument
     * startActivity was used.
     */
    private String mUrl;
    private String mTitle;


    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, ThridBindPhoneActivity.class));
        }
    }

    /**
     * The extra keys written here must match those read in init.
     */
    public static void startActivity(Context context, String url, String title) {
        if (context != null) {
            Intent intent = new Intent(context, ThridBindPhoneActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("mTitle", title);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivityBindThridphoneBinding> getBindingClass() {
        return ActivityBindThridphoneBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_thridphone;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("mTitle");
    }

    @Override
    protected void onLeftTextClicked(View v) {
        startMain();
    }

    @Override
    protected void onLeftImageClicked(View v) {
        startMain();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.bind_phone);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mCheckBindPhonePresenter = new CheckBindPhonePresenter(this));
    }

    @Override
    public void initListener() {
        mBinding.signupBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Trimmed before both checks, so input made only of spaces counts as empty.
                String phone = mBinding.etContent.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showErrorToast("手机号不能为空");
                    return;
                }
                if (!CheckUtils.isMobileCorrect(phone)) {
                    showErrorToast("请输入正确的手机号");
                    return;
                }
                // The outcome arrives in bindAccountSuccess or bindAccountError.
                mCheckBindPhonePresenter.bindAccount(phone);
            }
        });

    }

    @Override
    public void onBackPressed() {
        startMain();
    }

    @Override
    public void checkIsBindPhoneSuccess(ThirdBindPhoneDto dto) {

    }

    @Override
    public void checkIsBindPhoneError(String error) {

    }

    @Override
    public void bindAccountSuccess(ThirdBindPhoneDto dto) {
        // A null dto is handled as a failure even though the success callback ran.
        if (dto != null) {
            showSuccessToast("绑定成功");
            // Refreshes the stored user info and posts USER_INFO_UPDATE_RESULT for that event's
            // listeners before leaving.
            AccountInfoManager.getInstance().updateUserInfo(false);
            EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT"));
            startMain();
        } else {
            showErrorToast("绑定失败");
        }
    }

    @Override
    public void bindAccountError(int code, String msg) {
        // Code 20000 is handled as a successful bind. Unlike bindAccountSuccess, it neither
        // refreshes user info nor posts the update event.
        if (code == 20000){
            showSuccessToast("绑定成功");
            startMain();
        }else {
            showErrorToast(msg);
        }

    }

    /**
     * Navigates to the main screen by route, then finishes this one so going back does not land
     * here again.
     */
    private void startMain(){
        ARouter.getInstance().build("/workshop/MainActivity").navigation();
        finish();
    }
}
