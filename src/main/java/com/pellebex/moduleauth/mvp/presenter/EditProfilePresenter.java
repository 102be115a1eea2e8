/*
 * Edits the signed-in user's profile on the version-one API. Each field edit starts from
 * getParams, which fills in every base field from the stored UserInfo. The edit then overwrites
 * one key, and all such edits share editProfile for the request and callbacks. The avatar edit
 * instead builds a multipart upload with the session id.
 */
package com.pellebex.moduleauth.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.moduleauth.model.net.ApiService;
import com.pellebex.moduleauth.mvp.contract.EditProfileContract;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditProfilePresenter extends BasePresenter<EditProfileContract.EditProfileView> implements EditProfileContract.IEditProfilePresenter {

    public EditProfilePresenter(EditProfileContract.EditProfileView view) {
        super(view);
    }

    @Override
    public void editSignature(String signature) {
        // Replaces only the honor key. The other base fields are resent with their stored values,
        // so they stay unchanged on the server.
        HashMap<String, Object> params = getParams();
        params.put("honor", signature);
        editProfile(params);
    }

    @Override
    public void editName(String name) {
        // For example, editName("Ann") sends username "Ann" along with the stored honor, bday and
        // mobile_phone.
        HashMap<String, Object> params = getParams();
        params.put("username", name);
        editProfile(params);
    }

    @Override
    public void editPhone(String phone) {
        HashMap<String, Object> params = getParams();
        params.put("mobile_phone", phone);
        editProfile(params);
    }

    @Override
    public void editAvatar(String path) {
        // Stops before any request and reports an error through editProfileError when the path has
        // no file.
        File file = new File(path);
        if (!file.exists()) {
            if (mView != null) {
                mView.editProfileError("文件找不到了");
            }
            return;
        }
        // If decoding fails, the upload keeps the empty name set here.
        String fileName = "";
        try {
            // Reverses percent-encoding in the file name, e.g. "a%20b.jpg" becomes "a b.jpg".
            fileName = URLDecoder.decode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // Sends the file under the part name "attachment_" together with step "2", action
        // "modify", the face info type and the current session id.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("attachment_", fileName, body)
                .addFormDataPart("info_type", "face")
                .addFormDataPart("step", "2")
                .addFormDataPart("action", "modify")
                .addFormDataPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId())
                .build();
        getApiServiceV1(ApiService.class).editUserAvatar(multipartBody)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        if (mView != null) {
                            mView.editProfileSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String message) {
                        if (mView != null) {
                            mView.editProfileError(message);
                        }
                    }
                });
    }

    @Override
    public void editBirthday(String birthday) {
        HashMap<String, Object> params = getParams();
        params.put("bday", birthday);
        editProfile(params);
    }

    @Override
    public void editPassword(String oldPassword, String newPassword) {
        // The two password keys are added on top of the full base field set rather than replacing
        // any of it.
        HashMap<String, Object> params = getParams();
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        editProfile(params);
    }

    /**
     * The one request and callback path for all base-info edits. The view cannot tell which field
     * succeeded.
     */
    private void editProfile(Map<String, Object> params) {
        getApiServiceV1(ApiService.class).editUserProfile(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        if (mView != null) {
                            mView.editProfileSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String message) {
                        if (mView != null) {
                            mView.editProfileError(message);
                        }
                    }
                });
    }

    /**
     * Requires AccountInfoManager to hold a UserInfo; a null one throws here. Null honor, bday or
     * phone values become "", while username is copied as stored.
     */
    private HashMap<String, Object> getParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("winduid", AccountInfoManager.getInstance().getCurrentAccountUserIdStr());
        map.put("action", "modify");
        map.put("step", "2");
        map.put("info_type", "base");
        UserInfo userInfo = AccountInfoManager.getInstance().getUserInfo();
        map.put("username", userInfo.getUsername());
        map.put("honor", userInfo.getHonor() == null ? "" : userInfo.getHonor());
        map.put("bday", userInfo.getBday() == null ? "" : userInfo.getBday());
        map.put("mobile_phone", userInfo.getMobilePhone() == null ? "" : userInfo.getMobilePhone());
        return map;
    }
}
