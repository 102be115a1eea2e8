/*
 * Persists a design in three ways: saveBitmap writes a Bitmap to a timestamped PNG file, the two
 * saveDesignWork overloads upload the decoration list as a signed multipart form, the longer one
 * adding category, title, description and a preview file, and addCache, removeCache and getCache
 * keep a local copy in the DecorationEntity table marked with type 1. The cache methods all select
 * on that type value, so rows of other types are not touched. File and network results reach the
 * view through success or error callbacks.
 */
package com.pellebex.appqmworkshop.mvp.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.moduleutils.utils.SignUtils;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.appqmworkshop.model.api.ApiService;
import com.pellebex.appqmworkshop.mvp.contract.SaveDesignWorkContract;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designdatabase.model.db.DbManager;
import com.pellebex.designdatabase.model.db.entity.DecorationEntity;
import com.pellebex.designdatabase.model.db.gen.DecorationEntityDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SaveDesignWorkPresenter extends BasePresenter<SaveDesignWorkContract.SaveDesignWorkView> implements SaveDesignWorkContract.ISaveDesignWorkPresenter {
    public SaveDesignWorkPresenter(SaveDesignWorkContract.SaveDesignWorkView mView) {
        super(mView);
    }

    @Override
    public void saveBitmap(Bitmap bitmap) {
        // Each call names the file after the current millisecond time, so repeated saves normally
        // create new files rather than overwrite one.
        File file = FileManager.getInstance().createFile("cacheDecorations", System.currentTimeMillis() + ".png");
        // Missing directories are created first because createNewFile throws an IOException when
        // the parent directory does not exist.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        OutputStream os = null;
        try {
            file.createNewFile();
            os = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect; a false return is turned
            // into an exception so it reaches saveBitmapError like any other failure.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                throw new IOException("Bitmap could not be compressed");
            }
            if (mView != null) {
                mView.saveBitmapSuccess(file);
            }
        } catch (Exception e) {
            if (mView != null) {
                mView.saveBitmapError(e.getMessage());
            }
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                    os.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void saveDesignWork(final String pid, List<DecorationDto> list) {
        long time = System.currentTimeMillis();
        // The signature is the lowercased MD5 of "inset", the request time in milliseconds and the
        // key; the same time value is sent in the time field below so both agree.
        String sign = SignUtils.md5("inset" + time + "YOUR_SIGN_KEY").toLowerCase();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Each decoration becomes one part named addr[key] holding its args, where key is the text
        // when present and the mid otherwise; for example mid 12 with empty text gives addr[12],
        // while text Hi gives addr[Hi]. Two entries with the same key produce two parts with the
        // same name.
        for (DecorationDto dto : list) {
            if (TextUtils.isEmpty(dto.getText())) {
                builder.addFormDataPart(new String("addr[" + dto.getMid() + "]"), dto.getArgs());
            } else {
                builder.addFormDataPart(new String("addr[" + dto.getText() + "]"), dto.getArgs());
            }

        }

        // pid is optional and is left out entirely when null or empty.
        if (!TextUtils.isEmpty(pid))
            builder.addFormDataPart("pid",pid);

        // setType only has to happen before build, so setting FORM after the decoration parts
        // still yields a multipart/form-data body.
        builder.
                setType(MultipartBody.FORM).
                addFormDataPart("time", String.valueOf(time)).
                addFormDataPart("sign", sign).
                addFormDataPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        MultipartBody multipartBody = builder.build();
        getApiServiceV2(ApiService.class).saveDesignWork(multipartBody).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message) {
                if (mView != null) {
                    mView.saveDesignWorkSuccess();
                }
            }

            @Override
            public void onFailure(int code, int subCode, String msg) {
                if (mView != null) {
                    mView.saveDesignWorkError(msg);
                }
            }
        });


    }

    @Override
    public void saveDesignWork(String cid, String title, File preFile, String descrip, final String pid, List<DecorationDto> list) {
        long time = System.currentTimeMillis();
        String sign = SignUtils.md5("inset" + time + "YOUR_SIGN_KEY").toLowerCase();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (DecorationDto dto : list) {
            if (TextUtils.isEmpty(dto.getText())) {
                builder.addFormDataPart(new String("addr[" + dto.getMid() + "]"), dto.getArgs());
            } else {
                builder.addFormDataPart(new String("addr[" + dto.getText() + "]"), dto.getArgs());
            }

        }


        if (!TextUtils.isEmpty(pid))
            builder.addFormDataPart("pid",pid);


        builder.addFormDataPart("cid", cid);
        // OkHttp reads preFile when the request body is written, sent with the generic
        // multipart/form-data media type as the attach part.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), preFile);
        String name = "";
        // UTF-8 is always supported, so the catch is not expected to run and name normally holds
        // the URL-decoded file name.
        try {
            name = URLDecoder.decode(preFile.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        builder.
                setType(MultipartBody.FORM).
                addFormDataPart("attach", name, body).
                addFormDataPart("descrip", descrip).
                addFormDataPart("time", String.valueOf(time)).
                addFormDataPart("sign", sign).
                addFormDataPart("title", title).
                addFormDataPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        MultipartBody multipartBody = builder.build();
        getApiServiceV2(ApiService.class).saveDesignWork(multipartBody).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message) {
                if (mView != null) {
                    mView.saveDesignWorkSuccess();
                }
            }

            @Override
            public void onFailure(int code, int subCode, String msg) {
                if (mView != null) {
                    mView.saveDesignWorkError(msg);
                }
            }
        });
    }

    @Override
    public void addCache(List<DecorationDto> list) {
        // Earlier type-1 rows are cleared first, so the cache holds only the latest list rather
        // than an accumulation.
        removeCache();
        List<DecorationEntity> mlist = new ArrayList<>();
        for (DecorationDto dto : list) {
            // Null entries are skipped; each remaining dto supplies its entity, stamped with type
            // 1 so getCache and removeCache find it.
            if (dto != null) {
                DecorationEntity entity = dto.getEntity();
                entity.setType(1);
                mlist.add(entity);
            }
        }
        // insertInTx writes all rows in one transaction; an empty list inserts nothing, leaving
        // the cache empty after the removal above.
        DbManager.getInstance().getDaoSession().getDecorationEntityDao().insertInTx(mlist);

    }

    @Override
    public void removeCache() {
        // This is a bulk delete of type-1 rows; entities already loaded in memory stay attached to
        // the session rather than being detached.
        DbManager.getInstance().getDaoSession().getDecorationEntityDao().queryBuilder().where(DecorationEntityDao.Properties.Type.eq(1)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public List<DecorationEntity> getCache() {
        return DbManager.getInstance().getDaoSession().getDecorationEntityDao().queryBuilder().where(DecorationEntityDao.Properties.Type.eq(1)).list();
    }
}
