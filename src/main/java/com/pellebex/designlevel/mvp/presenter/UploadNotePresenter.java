/*
 * Uploads the bitmaps of a list of canvas items strictly one at a time through a recursive chain.
 * Each step writes item index i to a PNG file in the cache directory and posts it as a multipart
 * form with a timestamp, a signature and the session id. Only the success callback starts step i +
 * 1. The list of updated DecorationDto objects travels through every step and reaches the view
 * after the last item. Any failure ends the chain with an error.
 */
package com.pellebex.designlevel.mvp.presenter;

import android.graphics.Bitmap;

import com.cybetix.drawerlib.item.BitmapItem;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.moduleutils.utils.SignUtils;
import com.cybetix.mvp.base.BaseApplication;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.model.dto.UploadDesignDto;
import com.pellebex.designlevel.mvp.contract.UploadDesignContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads the note page's own pictures (items without a mid) one after another before the page is
 * saved. Each uploaded item's DecorationDto takes the server's mid and image urls; the view gets
 * the whole list once all are done, or the first error.
 */
public class UploadNotePresenter extends BasePresenter<UploadDesignContract.UploadDesignView> {

    public UploadNotePresenter(UploadDesignContract.UploadDesignView view) {
        super(view);
    }

    /**
     * An empty list reports success at once, with an empty result.
     */
    public void upload(List<BitmapItem> itemList) {
        upload(itemList, 0, new ArrayList<>());
    }

    /**
     * index is the next item to send. uploaded collects the results in the same order as itemList,
     * because no request starts before the previous one succeeds.
     */
    private void upload(List<BitmapItem> itemList, int index, List<DecorationDto> uploaded) {
        if (index >= itemList.size()) {
            // The view may already be detached when the chain ends, and then the result is
            // dropped.
            if (mView != null) {
                mView.uploadDesignSuccess(uploaded);
            }
            return;
        }
        BitmapItem item = itemList.get(index);
        // There is one file name per index, so a later run overwrites the earlier file at the same
        // index. Nothing here deletes the files.
        File file = new File(BaseApplication.getContext().getCacheDir(), "note_upload_" + index + ".png");
        // try-with-resources closes the stream before the request is built, so the full PNG is on
        // disk. A compress call that returns false goes to the same error path as a write failure.
        // The quality value of 100 has no effect on PNG.
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!item.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Bitmap could not be compressed");
            }
        } catch (IOException e) {
            if (mView != null) {
                mView.uploadDesignError("图片保存失败");
            }
            return;
        }
        // Same form and sign as UploadDesignPresenter.uploadDesign.
        long timestamp = System.currentTimeMillis();
        // The timestamp signed here is the same value sent in the time part. A new time for either
        // one would make the two disagree.
        String sign = SignUtils.md5("upload" + timestamp + "SIGN_SALT_PLACEHOLDER" + "add").toLowerCase();
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("attach", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .addFormDataPart("descrip", "descrip")
                .addFormDataPart("time", String.valueOf(timestamp))
                .addFormDataPart("sign", sign)
                .addFormDataPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId())
                .build();
        getApiServiceV2(ApiService.class)
                .uploadDesign(body)
                .compose(apply())
                .subscribe(new RequestCallBack<UploadDesignDto>() {
                    @Override
                    public void onSuccess(UploadDesignDto dto, String msg) {
                        // The item's data must be a DecorationDto, or this throws
                        // ClassCastException. The object is changed in place, so the item itself
                        // also carries the new mid and urls.
                        DecorationDto data = (DecorationDto) item.getData();
                        data.setMid(dto.getAid());
                        data.setImgurl(dto.getImgurl());
                        data.setImgurl_mini(dto.getImgurl_mini());
                        data.setUpload(true);
                        uploaded.add(data);
                        // The next step starts from inside this callback. For a list of three
                        // items this gives three requests in turn, and success is reported at
                        // index 3.
                        upload(itemList, index + 1, uploaded);
                    }

                    @Override
                    public void onFailure(int status, int code, String msg) {
                        // The chain stops here. Items uploaded before this one keep their changed
                        // data, but the partial list is not delivered.
                        if (mView != null) {
                            mView.uploadDesignError(msg);
                        }
                    }
                });
    }
}
