/*
 * Modal dialog that runs a download through DownloadUtil and shows its progress. Callers set the
 * ids, URL, file name and listener through setLoadUrl before calling show(). show() starts the
 * download with a wrapping listener that posts every callback to the UI thread through
 * activity.runOnUiThread and forwards it to the caller's listener. On success the dialog dismisses
 * itself, and dismiss always passes the URL to DownloadUtil.cancel.
 */
package com.pellebex.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.pellebex.common.R;
import com.pellebex.common.utils.DownloadUtil;

public class DownloadDialog extends Dialog {

    private TextView tvMaxSize;
    private TextView tvLoadSize;
    private ProgressBar progressbar;
    private Activity activity;
    private String mAid;
    private String mCid;
    private String fileName;
    private String downloadUrl;
    private DownloadUtil.OnDownloadListener listener;

    public DownloadDialog(Activity activity) {
        super(activity, R.style.dialogBase);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_download, null);
        progressbar = view.findViewById(R.id.progressbar);
        tvMaxSize = view.findViewById(R.id.tvMaxSize);
        tvLoadSize = view.findViewById(R.id.tvLoadSize);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width is 80% of the screen, so 1080 px gives 864. The layout params are read after
        // setContentView, which attaches the view.
        layoutParams.width = (int) (UiUtils.getScreenWidth() * 0.8f);
        view.setLayoutParams(layoutParams);
    }

    public void setLoadUrl(String mAid, String mCid, String downloadUrl, String fileName, DownloadUtil.OnDownloadListener listener) {
        this.mAid = mAid;
        this.mCid = mCid;
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.listener = listener;
    }

    /**
     * This overload leaves mCid unchanged, so it stays null unless an earlier call set it.
     */
    public void setLoadUrl(String mAid, String downloadUrl, String fileName, DownloadUtil.OnDownloadListener listener) {
        this.mAid = mAid;
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        Log.i("DownloadUrl", "DownLoadUrl:" + this.downloadUrl);
        // Every show() call starts a new download with a new wrapping listener.
        DownloadUtil.instance().download(mAid, mCid, downloadUrl, fileName, new DownloadUtil.OnDownloadListener() {

            // Belongs to this listener instance, so the bar's maximum is set from the total of the
            // first progress callback of each download.
            private boolean isFirst = true;

            @Override
            public void onDownloadSuccess(String aid, String cid, String bookUrl, String bookName, String bookZip) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onDownloadSuccess(aid, cid, bookUrl, bookName, bookZip);
                        }
                        // The caller is notified before the dialog closes, and closing also calls
                        // cancel for this URL.
                        dismiss();
                    }
                });
            }

            @Override
            public void onDownloading(long progress, long total) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onDownloading(progress, total);
                        }
                        if (isFirst) {
                            // The bar works in units of 1024 bytes so that large sizes fit in an
                            // int. A total of 5,242,880 bytes gives a max of 5120, and 2,621,440
                            // bytes then shows as 2560, which is half the bar.
                            progressbar.setMax((int) (total / 1024));
                            tvMaxSize.setText(FileManager.getInstance().getFormatSize(total));
                            isFirst = false;
                        }
                        progressbar.setProgress((int) (progress / 1024));
                        tvLoadSize.setText(FileManager.getInstance().getFormatSize(progress));
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the caller is only notified; the dialog stays open.
                        if (listener != null) {
                            listener.onDownloadFailed();
                        }
                    }
                });
            }

        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismiss, whether after success, from the code or from the user, so any
        // download still running for this URL is passed to cancel.
        DownloadUtil.instance().cancel(downloadUrl);
    }
}
