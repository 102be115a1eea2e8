/*
 * Shows a static "about us" screen: a title bar, the launcher icon as logo, two fixed link texts
 * and the app's version name. All content is set in the base class's initView and initData hooks;
 * initListener adds no listeners.
 */
package com.pellebex.moduleauth.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.mvp.base.view.BaseActivity;
import com.pellebex.moduleauth.R;
import com.pellebex.moduleauth.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {
    private int mLogoRes;

    /**
     * Does nothing when context is null, so callers need no null check of their own.
     */
    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, AboutActivity.class));
        }
    }

    @Override
    protected Class<ActivityAboutBinding> getBindingClass() {
        return ActivityAboutBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    /**
     * Every value here is hard-coded, and tvSina is made visible explicitly so its text shows
     * whatever visibility the layout gives it.
     */
    @Override
    protected void initView() {
        super.initView();
        setTitleText("关于我们");
        mBinding.ivLogo.setImageResource(R.mipmap.ic_launcher);
        mBinding.tvQm.setText("https://www.app-home.example/");
        mBinding.tvSina.setVisibility(View.VISIBLE);
        mBinding.tvSina.setText("https://weibo.example/u/1234567890");

    }

    /**
     * The version name is read at runtime through AppUtils, so the label follows the installed
     * build. For example, "1.2.0" gives "版本号：1.2.0".
     */
    @Override
    protected void initData() {
        super.initData();
        mBinding.tvVersion.setText(String.format("版本号：%s", AppUtils.getAppVersionName(this)));
    }
}
