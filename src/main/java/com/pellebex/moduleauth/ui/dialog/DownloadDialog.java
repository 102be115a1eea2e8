/*
 * Shows a modal progress dialog that downloads one file with OkDownload once its data is bound,
 * then reports the result to optional callbacks. Callers set the URL, file name and cancel flag
 * before the dialog is set up. bindData starts the task. The listener updates the progress bar and
 * the size labels and forwards each progress tick. taskEnd passes a completed download's file to
 * the success callback, reports any other outcome to the fail callback, and then closes the
 * dialog. The task is kept in mTask so that dismiss can cancel it.
 */
package com.pellebex.moduleauth.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.pellebex.common.databinding.DialogDownloadBinding;
import com.pellebex.moduleauth.R;

import java.io.File;

public class DownloadDialog extends BaseDialog<DialogDownloadBinding> {

    /**
     * Holds the current download; it stays null until downloadApk builds a task, so dismiss skips
     * cancelling when nothing was started.
     */
    private DownloadTask mTask;
    private String mFileName;
    private String mUrl;
    /**
     * When true, back presses and outside touches cannot close the dialog. Only initView reads it,
     * so it must be set before the view is set up.
     */
    private boolean mCancel = false;

    public void setFileName(String fileName) {
        this.mFileName = fileName;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public void setCancel(boolean cancel) {
        mCancel = cancel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_download_apk;
    }

    @Override
    protected Class<DialogDownloadBinding> getBindingClass() {
        return DialogDownloadBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(!mCancel);
        mDialog.setCanceledOnTouchOutside(!mCancel);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The download starts as soon as data is bound. An empty or null URL returns early, which
        // leaves the dialog open with no progress shown.
        downloadApk(mUrl);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void dismiss() {
        // Cancels a download that is still running when the dialog closes early; taskEnd also
        // reaches this method after the task has ended.
        if (mTask != null) {
            mTask.cancel();
        }
        super.dismiss();
    }

    private void downloadApk(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String filePath = "";
        // Names ending in "apk" go to the UpgradeApk app folder and all others go to Download. For
        // example, "app.apk" lands under UpgradeApk and "report.pdf" under Download. mFileName is
        // read without a null check, so setFileName must be called first.
        if(mFileName.endsWith("apk")){
            filePath = FileManager.getInstance().getFileConfig().getAppFile("UpgradeApk");
        } else {
            filePath = FileManager.getInstance().getFileConfig().getAppFile("Download");
        }

        File fileParent = new File(filePath);
        // The task is built from the mUrl field, which is the same value bindData passed in as
        // url. The file is saved in the chosen folder under mFileName.
        mTask = new DownloadTask.Builder(mUrl, fileParent)
                .setFilename(mFileName)
                .build();
        // enqueue runs the download in the background and reports start, retry, connect, progress
        // and end events to this listener.
        mTask.enqueue(new DownloadListener1() {
            @Override
            public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {

            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                QLog.e("TAG","重试");
            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                // The bar's maximum is the total length reported on connect, narrowed to int.
                mBinding.progressbar.setMax((int) totalLength);
                QLog.e("下载app","pending"+totalLength);
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                // Progress values are narrowed to int for the bar. For example, 1048576 of 4194304
                // bytes puts the bar at one quarter, and both counts are also shown formatted by
                // FileManager.
                mBinding.progressbar.setMax((int) totalLength);
                mBinding.progressbar.setProgress((int) currentOffset);
                mBinding.tvLoadSize.setText(FileManager.getInstance().getFormatSize((double) currentOffset));
                mBinding.tvMaxSize.setText(FileManager.getInstance().getFormatSize((double) totalLength));
                // The dialog's own views are updated first; then the raw byte counts go to the
                // progress listener, if one is set.
                if (mOnDownloadProgressListener != null) {
                    mOnDownloadProgressListener.onProgress(currentOffset, totalLength);
                }
                QLog.e("下载app","progress");
                QLog.e("下载app", currentOffset + "   " + totalLength);
                QLog.e("下载app",(FileManager.getInstance().getFormatSize((double) currentOffset) + "   " +FileManager.getInstance().getFormatSize((double) totalLength)));
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                QLog.e("TAG", "completed");
                // Only EndCause.COMPLETED counts as success and hands over the saved file. Any
                // other cause reports the exception's message, or the cause name such as "ERROR"
                // when there is no message, and only if a fail listener is set.
                if (cause == EndCause.COMPLETED) {
                    if (mOnDownloadSuccessListener != null) {
                        mOnDownloadSuccessListener.onSuccess(task.getFile());
                    }
                } else if (mOnDownloadFailListener != null) {
                    mOnDownloadFailListener.onFail(realCause != null && realCause.getMessage() != null
                            ? realCause.getMessage() : cause.name());
                }
                // The dialog closes on every end cause, whether success or failure.
                dismiss();
            }
        });
    }


    /**
     * Receives the saved file once a download ends with COMPLETED.
     */
    public interface onDownloadSuccessListener {
        void onSuccess(File file);
    }

    /**
     * Receives the downloaded and total byte counts on each progress event.
     */
    public interface onDownloadProgressListener {
        void onProgress(long currentOffset, long totalLength);
    }

    /**
     * Receives an exception message or an end-cause name for any download that does not complete.
     */
    public interface onDownloadFailListener {
        void onFail(String msg);
    }

    private onDownloadSuccessListener mOnDownloadSuccessListener;
    private onDownloadProgressListener mOnDownloadProgressListener;
    private onDownloadFailListener mOnDownloadFailListener;

    public onDownloadSuccessListener getOnDownloadSuccessListener() {
        return mOnDownloadSuccessListener;
    }

    public void setOnDownloadSuccessListener(onDownloadSuccessListener onDownloadSuccessListener) {
        mOnDownloadSuccessListener = onDownloadSuccessListener;
    }

    public onDownloadProgressListener getOnDownloadProgressListener() {
        return mOnDownloadProgressListener;
    }

    public void setOnDownloadProgressListener(onDownloadProgressListener onDownloadProgressListener) {
        mOnDownloadProgressListener = onDownloadProgressListener;
    }

    public onDownloadFailListener getOnDownloadFailListener() {
        return mOnDownloadFailListener;
    }

    public void setOnDownloadFailListener(onDownloadFailListener onDownloadFailListener) {
        mOnDownloadFailListener = onDownloadFailListener;
    }
}
