/*
 * Single-screen editor for one profile field: nickname, phone or signature. The caller chooses the
 * field with an int mode sent as an Intent extra. init reads the mode, initView picks the title
 * from it, and initData fills the edit box with the current value from AccountInfoManager. The
 * right title-bar button sends the trimmed text to the matching EditProfilePresenter method.
 * Success refreshes the stored user info and closes the screen.
 */
package com.pellebex.moduleauth.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.moduleauth.R;
import com.pellebex.moduleauth.databinding.ActivityEditNameBinding;
import com.pellebex.moduleauth.mvp.contract.EditProfileContract;
import com.pellebex.moduleauth.mvp.presenter.EditProfilePresenter;

import java.util.List;

public class EditProfileActivity extends BaseMvpActivity<ActivityEditNameBinding> implements EditProfileContract.EditProfileView {
    /**
     * Key for the mode extra, written by startActivity and read in init.
     */
    private static final String EXTRA_FROM = "EXTRA_FROM";
    /**
     * Mode values. They drive the title, the prefilled value and which presenter method runs.
     */
    public static final int EDIT_NAME = 1;
    public static final int EDIT_PHONE = 2;
    public static final int EDIT_SIGNATURE = 3;

    private EditProfilePresenter mEditProfilePresenter;

    /**
     * The mode falls back to nickname editing when the extra is absent.
     */
    private int mFrom = EDIT_NAME;

    /**
     * from should be one of EDIT_NAME, EDIT_PHONE or EDIT_SIGNATURE. The value is passed through
     * unchecked.
     */
    public static void startActivity(Context context, int from) {
        if (context != null) {
            Intent intent = new Intent(context, EditProfileActivity.class);
            intent.putExtra(EXTRA_FROM, from);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivityEditNameBinding> getBindingClass() {
        return ActivityEditNameBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_name;
    }

    /**
     * An unknown int is stored as it is. getTitleText falls back to the nickname title, but
     * onRightTextClicked matches no case for it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mFrom = getIntent().getIntExtra(EXTRA_FROM, EDIT_NAME);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(getTitleText());
        setRightText(R.string.sure);
    }

    /**
     * Mode 2 gives the phone title. Any value outside 1 to 3 gets the same title as mode 1.
     */
    private String getTitleText() {
        switch (mFrom) {
            case EDIT_NAME:
                return "昵称";
            case EDIT_PHONE:
                return "手机号";
            case EDIT_SIGNATURE:
                return "个性签名";
        }
        return "昵称";
    }

    /**
     * Loading is shown before dispatch and dismissed by editProfileSuccess or editProfileError.
     * Empty text is not rejected here and goes to the presenter.
     */
    @Override
    protected void onRightTextClicked(View v) {
        super.onRightTextClicked(v);
        showLoading();
        String editText = mBinding.edit.getText().toString().trim();
        switch (mFrom) {
            case EDIT_NAME:
                mEditProfilePresenter.editName(editText);
                break;
            case EDIT_PHONE:
                mEditProfilePresenter.editPhone(editText);
                break;
            case EDIT_SIGNATURE:
                mEditProfilePresenter.editSignature(editText);
                break;
        }

    }

    /**
     * Nickname mode reads the nickname directly. The other modes replace it with a field from
     * UserInfo, or with null when no user info is stored.
     */
    @Override
    protected void initData() {
        super.initData();
        String current = AccountInfoManager.getInstance().getCurrentAccountNickName();
        // The phone and signature modes start from their own stored value instead of the nickname.
        UserInfo userInfo = AccountInfoManager.getInstance().getUserInfo();
        if (mFrom == EDIT_PHONE || mFrom == EDIT_SIGNATURE) {
            current = userInfo == null ? null : mFrom == EDIT_PHONE ? userInfo.getMobilePhone() : userInfo.getHonor();
        }
        // TextUtils.isEmpty covers null too, so a missing value leaves the field blank.
        if (!TextUtils.isEmpty(current)) {
            mBinding.edit.append(current);
        } else {
            mBinding.edit.setText("");
        }
    }

    /**
     * The field is set before being added, because onRightTextClicked calls the presenter through
     * it.
     */
    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mEditProfilePresenter = new EditProfilePresenter(this);
        presenters.add(mEditProfilePresenter);
    }

    /**
     * The refresh comes before finish, so the screen that reopens can read the updated profile
     * from AccountInfoManager.
     */
    @Override
    public void editProfileSuccess() {
        dismissLoading();
        showSuccessToast("修改昵称成功");
        AccountInfoManager.getInstance().updateUserInfo(false);
        finish();
    }

    @Override
    public void editProfileError(String errorMsg) {
        dismissLoading();
        showErrorToast(errorMsg);
    }
}
