/*
 * Uploads a design work image as a multipart form, together with its text fields and one address
 * part per list entry, and then tells the view whether the save succeeded. A lowercase MD5
 * signature is built from the current time and fixed text, and the same time value is sent in the
 * "time" part.
 */
package com.pellebex.levelgame.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.moduleutils.utils.SignUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designcommon.model.dto.LevelInfoDto;
import com.pellebex.levelgame.model.net.ApiService;
import com.pellebex.levelgame.mvp.contract.SaveDesignWorkContract1;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SaveDesignWorkPresenter1 extends BasePresenter<SaveDesignWorkContract1.SaveDesignWorkView>
        implements SaveDesignWorkContract1.ISaveDesignWorkPresenter {
    public SaveDesignWorkPresenter1(SaveDesignWorkContract1.SaveDesignWorkView view) {
        super(view);
    }

    @Override
    public void saveDesignWork(File file, String title, String description,  final String chapterId, final String infoId, List<LevelInfoDto> dataList) {
        long time = System.currentTimeMillis();
        // The signed string is "inset" + time in milliseconds + the key + "photosave". For time
        // 1000 it starts with "inset1000" and ends with "photosave".
        String sign = "inset" + time + "YOUR_SIGN_KEY" + "photosave";
        sign = SignUtils.md5(sign).toLowerCase();

        MultipartBody.Builder builder = new MultipartBody.Builder();

        // Entries marked as uploaded add a "maddr[]" part, and every other entry adds an "addr[]"
        // part whether or not it has text. Each part carries getArgs(). Parts with the same name
        // are kept in list order.
        for (int i = 0; i < dataList.size(); i++) {
            DecorationDto dto = dataList.get(i);
            if (dto.isUpload()) {
                builder.addFormDataPart(new String("maddr[]"), dto.getArgs());
            } else if (TextUtils.isEmpty(dto.getText())) {
                builder.addFormDataPart(new String("addr[]"), dto.getArgs());
            } else {
                builder.addFormDataPart(new String("addr[]"), dto.getArgs());
            }
        }

        // The file contents become the "attach" part under the media type "multipart/form-data".
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        String name = "";
        try {
            // The file name is URL-decoded as UTF-8, so a name like "a%20b.png" is sent as "a
            // b.png". If decoding throws, the name stays "".
            name = URLDecoder.decode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // setType(FORM) is applied after the address parts were added, which is allowed because
        // the type only matters at build(). "cid" is always "5", and the session id is read from
        // the current account at call time.
        MultipartBody requestBody = builder
                .setType(MultipartBody.FORM)
                .addFormDataPart("attach", name, body)
                .addFormDataPart("descrip", description)
                .addFormDataPart("time", String.valueOf(time))
                .addFormDataPart("sign", sign)
                .addFormDataPart("cid", "5")
                .addFormDataPart("title", title)
                .addFormDataPart("cg_chapterid", chapterId)
                .addFormDataPart("cg_infoid", infoId)
                .addFormDataPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId())
                .build();
        getApiServiceV2(ApiService.class)
                .<Object>saveDesignWork(requestBody)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object items, String msg) {
                        if (mView != null) {
                            // The server's response body is ignored; only success or failure
                            // reaches the view.
                            mView.saveDesignWorkSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String errMsg) {
                        if (mView != null) {
                            mView.saveDesignWorkError(errMsg);
                        }
                    }
                });
    }
}
