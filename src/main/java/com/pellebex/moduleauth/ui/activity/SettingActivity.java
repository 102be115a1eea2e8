/*
 * Settings screen that shows account details, cache size and menu items, and hands each action to
 * a presenter, a routed screen or a dialog. SettingsPresenter and CheckUpdatePresenter are created
 * in createPresenter and report back through the SettingsView and CheckUpdateView callbacks
 * further down. loadCacheSuccess fills the cache label, and the clear-cache confirmation reuses
 * that label's text as its prompt. A successful clear reloads the size. An update check compares
 * the installed version name with the server's and leads either to an update dialog, then a
 * download dialog that installs the downloaded APK, or to a hint that the app is current.
 */
package com.pellebex.moduleauth.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.ApkUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.dialog.HintDialog;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.moduleauth.R;
import com.pellebex.moduleauth.databinding.ActivitySettingBinding;
import com.pellebex.moduleauth.model.bean.CheckUpdateDto;
import com.pellebex.moduleauth.mvp.contract.CheckUpdateContract;
import com.pellebex.moduleauth.mvp.contract.SettingsContract;
import com.pellebex.moduleauth.mvp.presenter.CheckUpdatePresenter;
import com.pellebex.moduleauth.mvp.presenter.SettingsPresenter;
import com.pellebex.moduleauth.ui.dialog.DownloadDialog;
import com.pellebex.moduleauth.ui.dialog.UpdateDialog;
import com.tencent.bugly.beta.Beta;

import java.io.File;
import java.util.List;

/**
 * Reachable by this ARouter path as well as through start.
 */
@Route(path = "/auth/SettingActivity")
public class SettingActivity extends BaseMvpActivity<ActivitySettingBinding> implements SettingsContract.SettingsView, CheckUpdateContract.CheckUpdateView {

    /**
     * Assigned in createPresenter. initData, the clear-cache dialog and clearCacheSuccess all call
     * it, so they depend on createPresenter having run first.
     */
    private SettingsPresenter mSettingsPresenter;
    private CheckUpdatePresenter mCheckUpdatePresenter;

    /**
     * Does nothing when context is null.
     */
    public static void start(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, SettingActivity.class));
        }
    }

    /**
     * Labels come from R.array.setting_item_texts by position: indices 0 to 5 go to the
     * clear-cache, about, update-check, protocol, new-user guide and bind-phone rows. The array
     * therefore needs at least six entries or this throws ArrayIndexOutOfBoundsException.
     */
    public void setItems() {
        String[] strings = mContext.getResources().getStringArray(R.array.setting_item_texts);
        mBinding.clearCacheItem.tvKey.setText(strings[0]);
        mBinding.aboutUsItem.tvKey.setText(strings[1]);
        mBinding.updateCheckItem.tvKey.setText(strings[2]);
        mBinding.userProtocolItem.tvKey.setText(strings[3]);
        mBinding.newUserTeach.tvKey.setText(strings[4]);
        mBinding.bindPhoneItem.tvKey.setText(strings[5]);
        // The unregister label is a literal here instead of coming from the string array.
        mBinding.layoutUnregister.tvKey.setText("\u6ce8\u9500\u8d26\u53f7");
        // The bound phone number is written only when a user is logged in; otherwise the value
        // view keeps whatever text the layout gives it.
        if (AccountInfoManager.getInstance().getUserInfo() != null)
            mBinding.bindPhoneItem.tvValue.setText(AccountInfoManager.getInstance().getUserInfo().getMobilePhone());
    }

    @Override
    protected Class<ActivitySettingBinding> getBindingClass() {
        return ActivitySettingBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.setting);
    }

    @Override
    protected void initData() {
        super.initData();
        setItems();
        // loadCache answers through loadCacheSuccess, which writes the size into the cache row
        // that clearCache later reads.
        mSettingsPresenter.loadCache();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so an avatar changed on another screen appears on return here.
        UserInfo userInfo = AccountInfoManager.getInstance().getUserInfo();
        if (userInfo != null){
            ImageLoader.loadRoundImage(mContext,userInfo.getIcon(),mBinding.face,1,new CenterCrop());
        }
    }

    @Override
    public void initListener() {
        mBinding.layoutUnregister.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Like the protocol and guide rows, this opens PostDetailActivity with a fixed
                // EXTRA_TID; only the ID differs between the three.
                ARouter.getInstance().build("/invitation/PostDetailActivity").withInt("EXTRA_TID", 531499).navigation();
            }
        });

        mBinding.userInfoLayout.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/auth/UserInfoActivity").navigation();
            }
        });
        mBinding.logout.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Clears the login state, then closes this screen; finish navigates nowhere else.
                AccountInfoManager.getInstance().loginOut();
                finish();
            }
        });
        mBinding.clearCacheItem.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                clearCache();
            }
        });
        mBinding.aboutUsItem.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                AboutActivity.startActivity(mActivity);
            }
        });
        mBinding.updateCheckItem.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The result arrives in checkUpdateSuccess or checkUpdateError.
                mCheckUpdatePresenter.checkUpdate();
            }
        });
        mBinding.userProtocolItem.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/invitation/PostDetailActivity").withInt("EXTRA_TID", 526536).navigation();
            }
        });
        mBinding.newUserTeach.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/invitation/PostDetailActivity").withInt("EXTRA_TID", 526535).navigation();
            }
        });

        mBinding.bindPhoneItem.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/auth/BindPhoneActivity").navigation();
            }
        });
    }

    /**
     * Downloads from the given URL under a fixed file name. Once the dialog reports success, the
     * downloaded file goes to ApkUtils.installApk.
     */
    private void showDownloadDialog(String downapk) {
        DownloadDialog downloadDialog = new DownloadDialog();
        downloadDialog.setFileName("青蔓烟阁.apk");
        downloadDialog.setUrl(downapk);
        downloadDialog.setOnDownloadSuccessListener(new DownloadDialog.onDownloadSuccessListener() {
            @Override
            public void onSuccess(File file) {
                ApkUtils.installApk(mContext, file);
            }
        });
        downloadDialog.show(getSupportFragmentManager());
    }

    private void showHintDialog(String message) {
        new HintDialog()
                .setTitle(message)
                .show(getSupportFragmentManager());
    }

    private void clearCache() {
        // The prompt is the cache row's current text followed by a question. For example, after
        // loadCacheSuccess("12MB") the row holds the size label with 12MB, and that whole string
        // opens the prompt. Only onNegativeClick starts the clear; onPositiveClick does nothing.
        DialogManager.showConfirmDialog(getSupportFragmentManager(), String.format("%s，确认清理？", mBinding.clearCacheItem.tvValue.getText().toString()), "取消", "确定", new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onNegativeClick(ConfirmDialog confirmDialog, View v) {
                mSettingsPresenter.clearCache();
            }

            @Override
            public void onPositiveClick(ConfirmDialog confirmDialog, View v) {

            }
        });
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Each presenter is stored in its field and also added to the list passed in by the base
        // class.
        presenters.add(mSettingsPresenter = new SettingsPresenter(this));
        presenters.add(mCheckUpdatePresenter = new CheckUpdatePresenter(this));
    }

    @Override
    public void loadCacheError(String msg) {

    }

    @Override
    public void loadCacheSuccess(String cache) {
        mBinding.clearCacheItem.tvValue.setText(String.format("当前缓存：%s", cache));
    }

    @Override
    public void clearCacheSuccess() {
        // Reloads the size so the row shows the cache after clearing.
        mSettingsPresenter.loadCache();
    }

    @Override
    public void clearCacheError() {

    }

    @Override
    public void checkUpdateSuccess(CheckUpdateDto response) {
        // Plain string equality of version names. Any mismatch opens the update dialog, e.g.
        // installed 1.2.0 against server 1.2.1 or 1.1.9. Only an exact match shows the up-to-date
        // hint.
        if (!TextUtils.equals(ApkUtils.getVersionName(mContext), response.getVersion())) {
            UpdateDialog dialog = new UpdateDialog();
            dialog.setContent(response.getContent());
            // Forced only when the server value is exactly "1"; null or any other value gives
            // false without throwing.
            dialog.setForce("1".equals(response.getForce()));
            dialog.setOnUpdateListener(new UpdateDialog.OnUpdateListener() {
                @Override
                public void onInstall() {
                    // The listener captures this response, so the download URL is the one from
                    // this check.
                    showDownloadDialog(response.getDownapk());
                }
            });
            dialog.show(getSupportFragmentManager());
        } else {
            showHintDialog("您已是最新版本");
        }
    }

    @Override
    public void checkUpdateError(String msg) {
        // Shows the presenter's message as an error toast; no dialog opens.
        showErrorToast(msg);
    }

    @Override
    public void checkBuglyUpdate() {
        // Hands the check to Bugly's Beta module rather than to CheckUpdatePresenter.
        Beta.checkUpgrade(true, false);
    }
}
