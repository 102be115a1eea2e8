/*
 * Uploads a single design file as a signed multipart request, and loads the current user's
 * uploaded designs as DecorationDtos for the view. The signature uses the same MD5-over-timestamp
 * scheme as the save presenter, but with the upload and add affixes. Both flows report success or
 * the failure message to the view only while it is attached.
 */
package com.pellebex.designlevel.mvp.presenter;

import com.cybetix.drawerlib.item.BitmapItem;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.moduleutils.utils.SignUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.model.dto.UploadDesignDto;
import com.pellebex.designlevel.mvp.contract.UploadDesignContract;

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

    public UploadDesignPresenter(UploadDesignContract.UploadDesignView uploadDesignView) {
        super(uploadDesignView);
    }

    @Override
    public void uploadDesign(String filePath, String pid) {

        // The signature key joins upload, the millisecond time, a fixed middle string and add, and
        // the same time value goes out in the time part.
        long timestamp = System.currentTimeMillis();
        String signKey = "upload" + timestamp + "SIGN_SALT_PLACEHOLDER" + "add";
        String sign = SignUtils.md5(signKey).toLowerCase();
        // A missing file is reported to the view and no request is made.
        File file = new File(filePath);
        if (!file.exists()) {
            if (mView != null) {
                mView.uploadDesignError("文件找不到了");
            }
            return;
        }
        String fileName = "";
        // Plus signs are escaped before decoding so they survive: a+b.png becomes a%2Bb.png and
        // decodes back to a+b.png, while a%20b.png becomes a b.png. A malformed escape such as
        // 50%.png raises IllegalArgumentException, and the raw name is used instead.
        try {
            fileName = URLDecoder.decode(file.getName().replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            fileName = file.getName();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The descrip part carries the constant text descrip here, unlike the save request, which
        // passes the caller's description.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("attach", fileName, requestBody)
                .addFormDataPart("descrip", "descrip")
                .addFormDataPart("time", String.valueOf(timestamp))
                .addFormDataPart("sign", sign)
                .addFormDataPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId())
                .build();

        getApiServiceV2(ApiService.class)
                .uploadDesign(multipartBody)
                .compose(apply())
                .subscribe(new RequestCallBack<UploadDesignDto>() {
                    // The single uploaded record is converted to a DecorationDto before the view
                    // receives it.
                    @Override
                    public void onSuccess(UploadDesignDto uploadDesignDto, String msg) {
                        if (mView != null) {
                            mView.uploadDesignSuccess(uploadDesignDto.toDecoration());
                        }
                    }

                    @Override
                    public void onFailure(int status, int code, String msg) {
                        if (mView != null) {
                            mView.uploadDesignError(msg);
                        }
                    }
                });
    }

    @Override
    public void getUploadDesign() {
        // Only the current account's uid is sent, so the list returned is that account's uploads.
        Map<String,Object> param = new HashMap<>();
        param.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        getApiServiceV2(ApiService.class)
                .getUploadDesign(param)
                .compose(apply())
                .subscribe(new RequestCallBack<List<UploadDesignDto>>() {
                    @Override
                    public void onSuccess(List<UploadDesignDto> list, String msg) {
                        // Conversion runs only while a view is attached. Records keep the server's
                        // order, and an empty response gives the view an empty list.
                        if (mView != null) {
                            List<DecorationDto> dtoList = new ArrayList<>();
                            for (UploadDesignDto dto : list) {
                                dtoList.add(dto.toDecoration());
                            }
                            mView.getUploadDesignSuccess(dtoList);
                        }
                    }

                    @Override
                    public void onFailure(int status, int code, String msg) {
                        if (mView != null) {
                            mView.getUploadDesignError(msg);
                        }
                    }
                });
    }

    @Override
    public void upload(List<BitmapItem> itemList) {

    }
}
