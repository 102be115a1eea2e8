/*
 * Turns a design into saved output in three ways: it writes a bitmap to a PNG file in a cache
 * folder, it posts the decoration list to the save endpoint with an MD5 signature, and it keeps a
 * local draft of decorations in the database. The two saveDesignWork overloads build the same
 * multipart form. The longer one also adds a cid, a title, a description and a file. Both send
 * results back to the view through success or error callbacks. The draft is stored as decoration
 * rows marked type 1: addCache replaces them, getCache reads them and removeCache deletes them.
 */
package com.pellebex.qmworkshop.mvp.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.moduleutils.utils.SignUtils;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designdatabase.model.db.DbManager;
import com.pellebex.designdatabase.model.db.entity.DecorationEntity;
import com.pellebex.designdatabase.model.db.gen.DecorationEntityDao;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.appqmworkshop.mvp.contract.SaveDesignWorkContract;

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

    /**
     * Writes the bitmap into the cacheDecorations folder as the current milliseconds plus .png,
     * for example 1234567890123.png, then passes the File to the view. Any exception, including a
     * failed compress, goes to saveBitmapError with its message instead.
     */
    @Override
    public void saveBitmap(Bitmap bitmap) {
        File path = FileManager.getInstance().createFile("cacheDecorations", System.currentTimeMillis() + ".png");
        // The parent folder is created only when it is missing, so that createNewFile and the
        // stream below have a folder to write into.
        if (!path.getParentFile().exists()) {
            path.getParentFile().mkdirs();
        }
        OutputStream fos = null;
        try {
            path.createNewFile();
            fos = new FileOutputStream(path);
            // compress reports failure by returning false rather than by throwing, so it is turned
            // into an IOException to reach the error callback. PNG is lossless, so the quality
            // value 100 has no effect.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                throw new IOException("Bitmap could not be compressed");
            }
            // View callbacks are skipped when mView is null, so a detached view gets no result.
            if (mView!=null) {
                mView.saveBitmapSuccess(path);
            }
        } catch (Exception e) {
            if (mView!=null) {
                mView.saveBitmapError(e.getMessage());
            }
            e.printStackTrace();
        } finally {
            try {
                if (fos!=null) {
                    fos.close();
                    fos.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends only the decoration list and pid, with no image, cid, title or description. pid is
     * added only when it is non-empty.
     */
    @Override
    public void saveDesignWork(String pid, List<DecorationDto> decorationDtos) {
        long time = System.currentTimeMillis();
        // The signature is the lowercase MD5 of fixed text wrapped around the same time value that
        // is sent in the time part, so the sign and time of each request match.
        String sign = SignUtils.md5("inset" + time + "YOUR_SIGN_SECRET" + "photosave").toLowerCase();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (int i = 0; i < decorationDtos.size(); i++) {
            DecorationDto decorationDto = decorationDtos.get(i);
            // Uploaded decorations go under maddr[] and every other one under addr[], whether or
            // not it has text. Each value is the DTO's args string. Repeated part names keep list
            // order, and an empty list sends no address parts.
            if (decorationDto.isUpload()) {
                builder.addFormDataPart(new String("maddr[]"), decorationDto.getArgs());
            } else if (TextUtils.isEmpty(decorationDto.getText())){
                builder.addFormDataPart(new String("addr[]"), decorationDto.getArgs());
            } else {
                builder.addFormDataPart(new String("addr[]"), decorationDto.getArgs());
            }
        }
        if (!TextUtils.isEmpty(pid)) {
            builder.addFormDataPart("pid", pid);
        }
        MultipartBody requestBody = builder.setType(MultipartBody.FORM)
                .addFormDataPart("time", String.valueOf(time))
                .addFormDataPart("sign", sign)
                .addFormDataPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId())
                .build();
        // The response body is ignored. Only success, or the failure message, reaches the view.
        getApiServiceV2(ApiService.class).saveDesignWork(requestBody).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object o, String msg) {
                if (mView!=null) {
                    mView.saveDesignWorkSuccess();
                }
            }

            @Override
            public void onFailure(int errCode, int code, String error) {
                if (mView!=null) {
                    mView.saveDesignWorkError(error);
                }
            }
        });
    }

    /**
     * Builds the same form as the shorter overload, adds cid, title and description, and attaches
     * the file at path as the attach part.
     */
    @Override
    public void saveDesignWork(String cid, String title, File path, String description, String pid, List<DecorationDto> decorationDtos) {
        long time = System.currentTimeMillis();
        String sign = SignUtils.md5("inset" + time + "YOUR_SIGN_SECRET" + "photosave").toLowerCase();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (int i = 0; i < decorationDtos.size(); i++) {
            DecorationDto decorationDto = decorationDtos.get(i);
            if (decorationDto.isUpload()) {
                builder.addFormDataPart(new String("maddr[]"), decorationDto.getArgs());
            } else if (TextUtils.isEmpty(decorationDto.getText())){
                builder.addFormDataPart(new String("addr[]"), decorationDto.getArgs());
            } else {
                builder.addFormDataPart(new String("addr[]"), decorationDto.getArgs());
            }
        }
        if (!TextUtils.isEmpty(pid)) {
            builder.addFormDataPart("pid", pid);
        }
        builder.addFormDataPart("cid", cid);
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), path);
        String name = "";
        try {
            // The file name is URL-decoded before it is used as the part's filename, so a plus
            // sign turns into a space: a+b.png is sent as a b.png. If UTF-8 were unsupported, the
            // name would stay empty.
            name = URLDecoder.decode(path.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MultipartBody requestBody = builder
                .setType(MultipartBody.FORM)
                .addFormDataPart("attach", name, image)
                .addFormDataPart("descrip", description)
                .addFormDataPart("time", String.valueOf(time))
                .addFormDataPart("sign", sign)
                .addFormDataPart("title", title)
                .addFormDataPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId())
                .build();
        getApiServiceV2(ApiService.class).saveDesignWork(requestBody).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object o, String msg) {
                if (mView!=null) {
                    mView.saveDesignWorkSuccess();
                }
            }

            @Override
            public void onFailure(int errCode, int code, String error) {
                if (mView!=null) {
                    mView.saveDesignWorkError(error);
                }
            }
        });
    }

    /**
     * Replaces the draft. Earlier type-1 rows are deleted first, then each non-null DTO's entity
     * is marked type 1 and collected for one insert.
     */
    @Override
    public void addCache(List<DecorationDto> decorationDtos) {
        removeCache();
        List<DecorationEntity> decorationEntities = new ArrayList<>();
        for (DecorationDto dto : decorationDtos) {
            if (dto!=null) {
                DecorationEntity entity = dto.getEntity();
                entity.setType(1);
                decorationEntities.add(entity);
            }
        }
        // insertInTx writes the whole batch in a single transaction, so either all of these
        // entities are stored or none are.
        DbManager.getInstance().getDaoSession().getDecorationEntityDao().insertInTx(decorationEntities);
    }

    @Override
    public void removeCache() {
        // Deletes the type-1 rows directly in the database. executeDeleteWithoutDetachingEntities
        // leaves any entity objects already loaded in the session's cache.
        DbManager.getInstance().getDaoSession().getDecorationEntityDao().queryBuilder()
                .where(DecorationEntityDao.Properties.Type.eq(1))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    @Override
    public List<DecorationEntity> getCache() {
        // Returns every row marked type 1, which is what addCache last stored, or an empty list
        // when nothing is cached.
        return DbManager.getInstance().getDaoSession().getDecorationEntityDao().queryBuilder()
                .where(DecorationEntityDao.Properties.Type.eq(1))
                .list();
    }
}
