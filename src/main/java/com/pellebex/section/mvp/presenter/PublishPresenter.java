/*
 * Publishes a post and uploads its files through ApiService, then reports each outcome to the
 * view. Post fields go into an IdentityHashMap so that repeated flashattarr[] keys stay separate
 * form fields. Files upload one at a time: each success removes the head of files, records the
 * returned ID and calls the upload again. When files is empty, the view receives the whole ID
 * list. Callbacks skip the view whenever mView is null.
 */
package com.pellebex.section.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.section.model.dto.UploadInvitationDto;
import com.pellebex.section.model.dto.UploadItem;
import com.pellebex.section.model.net.ApiService;
import com.pellebex.section.mvp.contract.PublishContract;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishPresenter extends BasePresenter<PublishContract.PublishView>
        implements PublishContract.IPublishPresenter {
    public PublishPresenter(PublishContract.PublishView view) {
        super(view);
    }

    @Override
    public void publishInvitation(int fid, int pType, String title, String content, String jobId,
                                  List<String> images) {
        Map<String, Object> params = new IdentityHashMap<>();
        params.put("step", "2");
        params.put("action", "new");
        params.put("ajax", String.valueOf(1));
        params.put("fid", fid);
        // A pType of -1 means p_type is left out of the request.
        if (pType != -1) {
            params.put("p_type", pType);
        }
        params.put("atc_title", title);
        params.put("atc_content", content);
        // A null or empty jobId is omitted rather than sent blank.
        if (!TextUtils.isEmpty(jobId)) {
            params.put("jobid", jobId);
        }
        // Empty entries are skipped, so for example images ["a", "", "b"] yields two flashattarr[]
        // fields, a and b.
        if (images != null && !images.isEmpty()) {
            for (String image : images) {
                if (!TextUtils.isEmpty(image)) {
                    // A new key instance each time lets the IdentityHashMap hold repeated keys.
                    params.put(new String("flashattarr[]"), image);
                }
            }
        }
        getApiServiceV1(ApiService.class)
                .publishInvitation(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        if (mView != null) {
                            mView.publishInvitationSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, int icode, String msg) {
                        if (mView != null) {
                            mView.publishInvitationError(msg);
                        }
                    }
                });
    }

    @Override
    public void uploadInvitationFiles(List<String> uploadedFiles, List<UploadItem> files, int fid) {
        // files must hold at least one item. Each call uploads only the head, so an empty list
        // throws here.
        File file = files.get(0).getFile();
        boolean exists = file.exists();
        String fileName = "";
        try {
            // For example, "my photo.jpg" becomes "my+photo.jpg". If encoding fails, the name
            // stays empty.
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        QLog.e("线程", Thread.currentThread().getName());
        RequestBody rf = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The session ID and user ID are read from the current account on every call, so they are
        // read again for each file in the sequence.
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "mutiupload")
                .addFormDataPart("fid", String.valueOf(fid))
                .addFormDataPart("sessionid", AccountInfoManager.getInstance()
                        .getCurrentAccountSessionId())
                .addFormDataPart("uid", AccountInfoManager.getInstance().getCurrentAccountUserIdStr())
                .addFormDataPart("step", "2")
                .addFormDataPart("Filedata", fileName, rf)
                .build();

        getApiServiceV1(ApiService.class)
                .uploadInvitationFile(multipartBody)
                .compose(apply())
                .subscribe(new RequestCallBack<UploadInvitationDto>() {
                    @Override
                    public void onSuccess(UploadInvitationDto dto, String msg) {
                        // Removing the head before recursing is what moves the sequence forward.
                        // For example, three files give three requests, and the view is told only
                        // once, after the third succeeds.
                        files.remove(0);
                        if (dto != null) {
                            // A null dto still moves the sequence forward but adds no ID, so
                            // uploadedFiles can end up shorter than the number of files sent.
                            uploadedFiles.add(dto.getAid());
                        }
                        if (files.isEmpty()) {
                            if (mView != null) {
                                mView.uploadInvitationFilesSuccess(uploadedFiles);
                            }
                        } else {
                            // The next upload starts from inside this callback, so the requests
                            // run strictly one after another.
                            uploadInvitationFiles(uploadedFiles, files, fid);
                        }
                    }

                    @Override
                    public void onFailure(int code, int icode, String msg) {
                        // A failed file stops the sequence and reaches the view as
                        // uploadInvitationFilesError. The failed file stays at the head of files.
                        if (mView != null) {
                            mView.uploadInvitationFilesError(msg);
                        }
                    }
                });
    }
}
