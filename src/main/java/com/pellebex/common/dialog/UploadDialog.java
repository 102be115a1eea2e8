/*
 * Runs one file upload behind a centred dialog and shows its byte progress. The presenter is
 * created in createPresenter and kept in a field, and initView starts the upload with the stored
 * path as soon as the view is built. Progress callbacks are wrapped in an Info and posted as an
 * UPDATE_UPLOAD_PROGRESS event, and onEventComing turns that event into the two size labels. On
 * success the listener gets the response before the dialog closes; on error the message is shown
 * and the dialog closes.
 */
package com.pellebex.common.dialog;

import android.view.Gravity;
import android.view.ViewGroup;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.dialog.BaseMvpDialog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.pellebex.common.R;
import com.pellebex.common.databinding.DialogDownloadBinding;
import com.pellebex.common.model.dto.UploadDto;
import com.pellebex.common.mvp.contract.UploadBookContract;
import com.pellebex.common.mvp.presenter.UploadBookPresenter;

import java.util.List;

public class UploadDialog extends BaseMvpDialog<DialogDownloadBinding>
        implements UploadBookContract.UploadBookView {
    /**
     * Assigned in createPresenter and used by initView to start the upload.
     */
    private UploadBookPresenter mUploadBookPresenter;
    private OnUploadSuccessListener mOnUploadSuccessListener;
    /**
     * Must be set through setPath before the view is initialised, because initView hands it
     * straight to upload; otherwise null is passed.
     */
    private String mPath;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_download;
    }

    @Override
    protected Class<DialogDownloadBinding> getBindingClass() {
        return DialogDownloadBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.CENTER);
        mBinding.tvHint.setText("正在上传附件");
        // The upload starts here, so showing the dialog is the only start call needed.
        mUploadBookPresenter.upload(mPath);
    }

    private void updateInfo(Info info) {
        QLog.e("TAG", "更新进度");
        // Both values go through FileManager.getFormatSize, so the labels show formatted sizes
        // rather than raw longs.
        mBinding.tvLoadSize.setText(FileManager.getInstance().getFormatSize(info.getProgress()));
        mBinding.tvMaxSize.setText(FileManager.getInstance().getFormatSize(info.getTotal()));
    }

    @Override
    protected boolean bindEvent() {
        // Returns true so that events reach onEventComing below.
        return true;
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        QLog.e("TAG", "进度");
        // Only the progress key is handled, and its data is cast to Info without a check, so any
        // poster of this key must attach an Info.
        if (event.getKey().equals("UPDATE_UPLOAD_PROGRESS")) {
            updateInfo((Info) event.getData());
        }
    }

    public void setPath(String path) {
        mPath = path;
    }

    public UploadDialog.OnUploadSuccessListener getOnUploadSuccessListener() {
        return mOnUploadSuccessListener;
    }

    public void setOnUploadSuccessListener(UploadDialog.OnUploadSuccessListener onUploadSuccessListener) {
        this.mOnUploadSuccessListener = onUploadSuccessListener;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        presenterList.add(mUploadBookPresenter = new UploadBookPresenter(this));
    }

    @Override
    public void uploadSuccess(UploadDto data) {
        if (mOnUploadSuccessListener != null) {
            mOnUploadSuccessListener.onSuccess(data);
        }
        // The listener runs first; with no listener set, the dialog still closes.
        dismiss();
    }

    @Override
    public void uploadError(String msg) {
        QLog.e("线程", "onFail" + Thread.currentThread().getName());
        showError(msg);
        // The error is shown and the dialog closed, with no retry.
        dismiss();
    }

    @Override
    public void uploadProgress(long byteCount, long contentLength) {
        QLog.e("线程", "onProgress" + Thread.currentThread().getName());
        // Progress is not drawn here; it is posted under the key that onEventComing matches, and
        // the labels are updated there.
        EventManager.post(new Event("UPDATE_UPLOAD_PROGRESS", new Info(
                byteCount, contentLength
        )));
    }

    /**
     * Pair of current and total counts carried by the progress event and read by updateInfo.
     */
    static class Info {
        private long mProgress;
        private long mTotal;


        public Info(long progress, long total) {
            mProgress = progress;
            mTotal = total;
        }

        @Override
        public String toString() {
            return "Info{" +
                    "mProgress=" + mProgress +
                    ", mTotal=" + mTotal +
                    '}';
        }

        public long getProgress() {
            return mProgress;
        }

        public void setProgress(long progress) {
            mProgress = progress;
        }

        public long getTotal() {
            return mTotal;
        }

        public void setTotal(long total) {
            mTotal = total;
        }
    }

    /**
     * Receives the upload response on success, before the dialog dismisses itself.
     */
    public interface OnUploadSuccessListener {
        void onSuccess(UploadDto uploadDto);
    }
}
