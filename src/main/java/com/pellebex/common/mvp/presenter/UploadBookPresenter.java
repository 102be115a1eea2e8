/*
 * Uploads one file as a multipart form and reports progress, success and failure to the view. The
 * file is wrapped in an UploadRequestBody that feeds byte progress to the presenter's single
 * FileUploadObserver. The same observer is subscribed to the upload response, so one object
 * receives both the progress and the result callbacks.
 */
package com.pellebex.common.mvp.presenter;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.dto.UploadDto;
import com.pellebex.common.model.net.ApiService;
import com.pellebex.common.mvp.contract.UploadBookContract;
import com.pellebex.common.utils.upload.FileUploadObserver;
import com.pellebex.common.utils.upload.UploadRequestBody;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MultipartBody;

public class UploadBookPresenter extends BasePresenter<UploadBookContract.UploadBookView> implements UploadBookContract.IUploadBookPresenter {

    public UploadBookPresenter(UploadBookContract.UploadBookView view) {
        super(view);
    }

    @Override
    public void upload(String uploadFilePath) {
        File uploadFile = new File(uploadFilePath);
        uploadFile.exists();
        String fileName = "";
        try {
            // Encodes the name for the form part, e.g. "my book.txt" becomes "my+book.txt". If
            // encoding throws, the name stays an empty string.
            fileName = URLEncoder.encode(uploadFile.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        QLog.e("线程", Thread.currentThread().getName());
        // Passing mObserver here connects the body's write progress to onProgress below.
        UploadRequestBody uploadRequestBody = new UploadRequestBody(uploadFile, mObserver);
        // The form carries the file as "attach", a fixed fileType of "image", and the current
        // account's session id.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("attach", fileName, uploadRequestBody)
                .addFormDataPart("fileType", "image")
                .addFormDataPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId())
                .build();
        getApiServiceV1(ApiService.class).uploadFile(body)
                .compose(apply())
                .subscribe(mObserver);
    }

    /**
     * Created once per presenter and shared by every upload call. Each callback checks mView
     * first, so results that arrive with no view attached are dropped.
     */
    FileUploadObserver<UploadDto> mObserver = new FileUploadObserver<UploadDto>() {

        @Override
        protected void onSuccess(UploadDto uploadDto) {
            QLog.e("线程", "onSuccess" + Thread.currentThread().getName());
            if (mView != null) {
                mView.uploadSuccess(uploadDto);
            }
        }

        @Override
        protected void onFail(int code, String msg) {
            if (mView != null) {
                mView.uploadError(msg);
            }
        }

        @Override
        protected void onProgress(long progress, long total) {
            if (mView != null) {
                mView.uploadProgress(progress, total);
            }
        }

    };
}
