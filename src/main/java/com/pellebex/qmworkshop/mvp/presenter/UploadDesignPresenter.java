/*
 * Uploads one design file with a description as a signed multipart form, then turns the server's
 * reply into a DecorationDto for the view. It also fetches the current account's uploaded designs
 * by uid and converts each one the same way. Both requests go through apply() and end in either a
 * result or an error message, and the view is skipped whenever mView is null.
 */
package com.pellebex.qmworkshop.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.moduleutils.utils.SignUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.model.dto.UploadDesignDto;
import com.pellebex.qmworkshop.mvp.contract.UploadDesignContract;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadDesignPresenter extends BasePresenter<UploadDesignContract.UploadDesignView> implements UploadDesignContract.IUploadDesignPresenter {

    public UploadDesignPresenter(UploadDesignContract.UploadDesignView mView) {
        super(mView);
    }

    @Override
    public void uploadDesign(String path, String description) {
        long time = System.currentTimeMillis();
        // The signature is the lowercase MD5 of fixed text wrapped around the time value that is
        // also sent as the time part.
        String sign = SignUtils.md5("upload" + time + "YOUR_SIGN_SECRET" + "add").toLowerCase();
        File file = new File(path);
        // A missing file is reported to the view, and the method returns before any request is
        // built.
        if (!file.exists()) {
            if (mView != null) {
                mView.uploadDesignError("文件找不到了");
            }
            return;
        }
        String name = "";
        try {
            // A plus sign is escaped before decoding so that it survives: a+b.png becomes
            // a%2Bb.png, which decodes back to a+b.png rather than a b.png.
            name = URLDecoder.decode(file.getName().replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            // Malformed escapes such as a%zz.png make the decoder throw IllegalArgumentException,
            // and the raw file name is used instead.
            name = file.getName();
        }
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("attach", name, image)
                .addFormDataPart("descrip", description)
                .addFormDataPart("time", String.valueOf(time))
                .addFormDataPart("sign", sign)
                .addFormDataPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId())
                .build();
        getApiServiceV2(ApiService.class).uploadDesign(requestBody).compose(apply()).subscribe(new RequestCallBack<UploadDesignDto>() {
            @Override
            public void onSuccess(UploadDesignDto uploadDesignDto, String msg) {
                if (mView != null) {
                    // The single uploaded design is converted with toDecoration before the view
                    // sees it.
                    mView.uploadDesignSuccess(uploadDesignDto.toDecoration());
                }
            }

            @Override
            public void onFailure(int errCode, int code, String error) {
                if (mView != null) {
                    mView.uploadDesignError(error);
                }
            }
        });
    }

    @Override
    public void getUploadDesign() {
        Map<String, Object> body = new HashMap<>();
        // Only the current account's uid is sent. This request has no time or sign parts.
        body.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        getApiServiceV2(ApiService.class).getUploadDesign(body).compose(apply()).subscribe(new RequestCallBack<List<UploadDesignDto>>() {
            @Override
            public void onSuccess(List<UploadDesignDto> uploadDesignDtos, String msg) {
                if (mView != null) {
                    List<DecorationDto> decorationDtos = new ArrayList<>();
                    // Designs are converted in the order the server returned them; an empty reply
                    // gives the view an empty list.
                    for (UploadDesignDto uploadDesignDto : uploadDesignDtos) {
                        decorationDtos.add(uploadDesignDto.toDecoration());
                    }
                    mView.getUploadDesignSuccess(decorationDtos);
                }
            }

            @Override
            public void onFailure(int errCode, int code, String error) {
                if (mView != null) {
                    mView.getUploadDesignError(error);
                }
            }
        });
    }
}
