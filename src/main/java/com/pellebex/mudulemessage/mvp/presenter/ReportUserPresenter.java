package com.pellebex.mudulemessage.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.mudulemessage.model.net.ApiService;
import com.pellebex.mudulemessage.mvp.contract.ReportUserContract;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends a report in one multipart request: the text fields and each picked image as "images[]".
 */
public class ReportUserPresenter extends BasePresenter<ReportUserContract.ReportUserView> implements ReportUserContract.IReportUserPresenter {

    public ReportUserPresenter(ReportUserContract.ReportUserView view) {
        super(view);
    }

    @Override
    public void reportUser(String userId, String content, List<String> images) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId())
                .addFormDataPart("uid", AccountInfoManager.getInstance().getCurrentAccountUId())
                .addFormDataPart("report_uid", String.valueOf(userId))
                .addFormDataPart("content", content);
        for (String path : images) {
            File file = new File(path);
            // a picked image that is gone by now is left out
            if (file.isFile()) {
                builder.addFormDataPart("images[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        getApiServiceV2(ApiService.class)
                .reportUser(builder.build())
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String message) {
                        if (mView != null) {
                            mView.reportUserSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, int status, String message) {
                        if (mView != null) {
                            mView.reportUserError(message);
                        }
                    }
                });
    }
}
