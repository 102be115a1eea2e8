/*
 * Uploads note edits as a multipart form to updateNote on the v2 API. One overload sends title,
 * category, visibility and an optional image file or URL; the other sends only category and
 * display order. Both sign the request with a timestamp and the current account session id, and
 * report to the view with fixed messages.
 */
package com.pellebex.designlevel.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.moduleutils.utils.SignUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.mvp.contract.EditNoteContract;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditNotePresenter extends BasePresenter<EditNoteContract.NoteView> implements EditNoteContract.INotePresenter {

    public EditNotePresenter(EditNoteContract.NoteView view) {
        super(view);
    }

    @Override
    public void updateNote(String id, String categoryId, String title, String imgPath, String imgUrl, boolean isPublic) {
        // This one timestamp feeds both the sign string and the time field, so the two fields
        // always match.
        long time = System.currentTimeMillis();
        // The signature is the lowercase MD5 hex of "account", then the millisecond time, then a
        // fixed suffix. For example, time 1000 hashes "account1000" followed by that suffix.
        String sign = SignUtils.md5("account" + time + "SIGN_SECRET_PLACEHOLDER").toLowerCase();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("public", isPublic ? "1" : "0")
                .addFormDataPart("cid", categoryId)
                .addFormDataPart("time", String.valueOf(time))
                .addFormDataPart("sign", sign)
                .addFormDataPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        // title is optional and left out when null or empty, while imgurl is always sent, as an
        // empty string when null.
        if (!TextUtils.isEmpty(title)) {
            builder.addFormDataPart("title", title);
        }
        builder.addFormDataPart("imgurl", imgUrl != null ? imgUrl : "");
        // The file part is added only when imgPath is non-empty and the file exists. A missing
        // file is skipped silently, and the rest of the form still goes out.
        if (!TextUtils.isEmpty(imgPath)) {
            File file = new File(imgPath);
            if (file.exists()) {
                String fileName = file.getName();
                try {
                    // The part uses the URL-encoded file name, so "my photo.jpg" becomes
                    // "my+photo.jpg". If the encoding throws, the raw name is kept.
                    fileName = URLEncoder.encode(file.getName(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                builder.addFormDataPart("attach", fileName, RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        }

        // The id field is sent only when id is non-empty.
        if (!TextUtils.isEmpty(id)) {
            builder.addFormDataPart("id", id);
        }
        MultipartBody multipartBody = builder.build();
        getApiServiceV2(ApiService.class)
                .updateNote(multipartBody)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        if (mView != null) {
                            mView.updateNoteSuccess("上传成功");
                        }
                    }

                    @Override
                    public void onFailure(int request, int responseCode, String message) {
                        if (mView != null) {
                            mView.updateNoteError("文件找不到了");
                        }
                    }
                });
    }

    @Override
    public void updateNote(String id, String categoryId, int viewOrder) {
        long time = System.currentTimeMillis();
        // Signed the same way as the other overload, from a fresh timestamp that is also sent as
        // the time field.
        String sign = SignUtils.md5("account" + time + "SIGN_SECRET_PLACEHOLDER").toLowerCase();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("id", id)
                .addFormDataPart("cid", categoryId)
                .addFormDataPart("viewOrder", String.valueOf(viewOrder))
                .addFormDataPart("time", String.valueOf(time))
                .addFormDataPart("sign", sign)
                .addFormDataPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());

        MultipartBody multipartBody = builder.build();
        getApiServiceV2(ApiService.class)
                .updateNote(multipartBody)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        if (mView != null) {
                            mView.updateNoteSuccess("上传成功");
                        }
                    }

                    // Failure shows the same fixed message to the view whatever text the server
                    // returned in message.
                    @Override
                    public void onFailure(int request, int responseCode, String message) {
                        if (mView != null) {
                            mView.updateNoteError("文件找不到了");
                        }
                    }
                });
    }
}
