/*
 * Uploads one file as a multipart form to the same uploadFile endpoint as the book upload, without
 * progress reporting. The file is sent as a plain RequestBody along with fixed job, action,
 * category, sign and session fields. The response goes to the view as an UploadDto on success or
 * as the message on failure.
 */
package com.pellebex.common.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.dto.UploadDto;
import com.pellebex.common.model.net.ApiService;
import com.pellebex.common.mvp.contract.UploadFileContract;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFilePresenter extends BasePresenter<UploadFileContract.UploadFileView> implements UploadFileContract.IUploadFilePresenter {

    public UploadFilePresenter(UploadFileContract.UploadFileView view) {
        super(view);
    }

    @Override
    public void uploadFile(String uploadFilePath) {
        File uploadFile = new File(uploadFilePath);
        String fileName = "";
        try {
            // URL-encodes the file name as UTF-8, e.g. "a b.pdf" becomes "a+b.pdf". An exception
            // leaves an empty name.
            fileName = URLEncoder.encode(uploadFile.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The whole file becomes the request body with a fixed media type, so no byte-level
        // progress is reported.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), uploadFile);
        MultipartBody params = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("attach", fileName, requestFile)
                .addFormDataPart("job", "add")
                .addFormDataPart("action", "attach")
                .addFormDataPart("categoryid", "8")
                .addFormDataPart("sign", "YOUR_SIGN")
                .addFormDataPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId())
                .build();
        getApiServiceV1(ApiService.class).uploadFile(params)
                .compose(apply())
                .subscribe(new RequestCallBack<UploadDto>() {
                    // Both callbacks skip the view when it is detached, so a late response is
                    // dropped.
                    @Override
                    public void onSuccess(UploadDto uploadDto, String msg) {
                        if (mView != null) {
                            mView.uploadFileSuccess(uploadDto);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, int resCode, String msg) {
                        if (mView != null) {
                            mView.uploadFileError(msg);
                        }
                    }
                });
    }

}
