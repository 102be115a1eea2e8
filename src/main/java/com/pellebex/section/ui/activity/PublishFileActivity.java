/*
 * Shows a file-upload screen whose add button opens the system file chooser. A returned pick that
 * resolves to a non-empty .txt, .rar or .zip path is passed on to PublishFileConfirmActivity along
 * with true. The screen opens through the ARouter path on the class or through startActivity, and
 * it registers no presenter.
 */
package com.pellebex.section.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.UriUtils;
import com.cybetix.moduleutils.utils.Utils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.section.R;
import com.pellebex.section.databinding.ActivityPublishFileBinding;

import java.io.File;
import java.util.List;

@Route(path = "/section/PublishFileActivity")
public class PublishFileActivity extends BaseMvpActivity<ActivityPublishFileBinding> {
    /**
     * Request code matched in onActivityResult to tell a chooser result apart.
     */
    private static final int FILE_SELECT_CODE = 2;

    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, PublishFileActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivityPublishFileBinding> getBindingClass() {
        return ActivityPublishFileBinding.class;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_file;
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {

    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("上传文件");
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        // The chooser's pick returns through onActivityResult under FILE_SELECT_CODE.
        mBinding.ivAdd.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                Utils.showFileChooser(PublishFileActivity.this, FILE_SELECT_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so onFileChoose runs only on RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case FILE_SELECT_CODE:
                onFileChoose(data);
                break;
        }
    }

    /**
     * 文件选择
     */
    private void onFileChoose(Intent data) {
        Uri uri = data.getData();
        // An empty or null resolved path falls to the else branch at the end with a not-found
        // toast.
        String path = UriUtils.getPath(this, uri);
        if (!TextUtils.isEmpty(path)) {
            // The suffix test is case-sensitive, so "a.ZIP" is rejected.
            if (!path.endsWith(".txt") && !path.endsWith(".rar") && !path.endsWith(".zip")) {
                showErrorToast("文件格式不合法");
                return;
            }
            QLog.e("asdfafdsf", path);


            File file = new File(path);
            // File.length() is 0 for an empty file and also for a path that does not exist, so
            // both cases are refused here.
            if (file.length() <= 0) {
                showErrorToast("空文件");
                return;
            }

            if (TextUtils.isEmpty(path)) {
                showErrorToast("文件路径为空");
                return;
            }

            // Only the path string is handed on, not the File object.
            PublishFileConfirmActivity.startActivity(mActivity,path,true);


        } else {
            showErrorToast("文件未找到");
        }
    }

}
