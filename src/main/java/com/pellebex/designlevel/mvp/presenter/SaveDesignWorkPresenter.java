/*
 * Builds signed multipart requests that save a design work, and keeps a local cache of decoration
 * items per integer type in the database. Each save computes an MD5 signature from the current
 * millisecond time. It then adds one form part per decoration according to its kind, appends the
 * time, signature and current session id, posts the body and reports the result to the attached
 * view. The three named variants delegate to the ten-argument save and pass empty strings for the
 * panorama and account ids they lack. The cache methods share the decoration table, and addCache
 * replaces any rows of its type.
 */
package com.pellebex.designlevel.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.moduleutils.utils.SignUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designdatabase.model.db.DbManager;
import com.pellebex.designdatabase.model.db.entity.DecorationEntity;
import com.pellebex.designdatabase.model.db.gen.DecorationEntityDao;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.mvp.contract.SaveDesignWorkContract;
import com.pellebex.designworks.model.dto.GameDataBean;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SaveDesignWorkPresenter extends BasePresenter<SaveDesignWorkContract.SaveDesignWorkView> implements
        SaveDesignWorkContract.ISaveDesignWorkPresenter {

    public SaveDesignWorkPresenter(SaveDesignWorkContract.SaveDesignWorkView saveDesignWorkView) {
        super(saveDesignWorkView);
    }

    @Override
    public void saveDesignWork(String title, List<DecorationDto> decorationDtoList) {
        // The same millisecond value is hashed into the signature and sent as the time part below,
        // so the signature and the time field always match; the MD5 hex is lowercased before
        // sending.
        long timestamp = System.currentTimeMillis();
        String signKey = "inset" + timestamp + "SIGN_SALT_PLACEHOLDER" + "photosave";
        String sign = SignUtils.md5(signKey).toLowerCase();

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        // Each decoration becomes one repeated form part in list order: uploaded ones go under
        // maddr[] and all others under addr[].
        for (int i = 0, size = decorationDtoList.size(); i < size; ++i) {
            DecorationDto dto = decorationDtoList.get(i);
            if (dto.isUpload()) {
                multipartBuilder.addFormDataPart(new String("maddr[]"), dto.getArgs());
            } else {
                if (TextUtils.isEmpty(dto.getText())) {
                    multipartBuilder.addFormDataPart(new String("addr[]"), dto.getArgs());
                } else {
                    multipartBuilder.addFormDataPart(new String("addr[]"), dto.getArgs());
                }
            }
        }

        // In this variant the title argument is sent under the pid field, and only when it is
        // non-empty.
        if (!TextUtils.isEmpty(title)) {
            multipartBuilder.addFormDataPart("pid", title);
        }

        MultipartBody multipartBody = multipartBuilder
                .setType(MultipartBody.FORM)
                .addFormDataPart("time", String.valueOf(timestamp))
                .addFormDataPart("sign", sign)
                .addFormDataPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId())
                .build();

        // The response arrives later through apply(), and the view may have been detached by then,
        // so each callback checks mView before using it.
        getApiServiceV2(ApiService.class)
                .saveDesignWork(multipartBody)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        if (mView != null) {
                            mView.saveDesignWorkSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int status, int code, String msg) {
                        if (mView != null) {
                            mView.saveDesignWorkError(msg);
                        }
                    }
                });
    }

    /**
     * Saves with a plan but no panorama or account; the empty strings make the ten-argument save
     * omit both fields.
     */
    @Override
    public void saveDesignWork(String cid, String title, File file, String description,
                               String pid, List<DecorationDto> decorationDtoList, boolean reuse,
                               GameDataBean dataBean) {
        saveDesignWork(cid, title, file, description, pid, decorationDtoList, reuse, dataBean, "", "");
    }

    /**
     * Passes a null GameDataBean, so no plan_id part is sent, and puts the account id in the last
     * argument.
     */
    @Override
    public void saveDesignWithAccount(String cid, String title, File file, String description, String pid,
                                      List<DecorationDto> decorationDtoList, boolean reuse, String accountId) {
        saveDesignWork(cid, title, file, description, pid, decorationDtoList, reuse, null, "", accountId);
    }

    /**
     * Sends the panorama id but leaves the account id empty, so no account_id part is added.
     */
    @Override
    public void saveDesignWithPanoramic(String cid, String title, File file, String description, String pid,
                                        List<DecorationDto> decorationDtoList, boolean reuse, GameDataBean dataBean,
                                        String panoramicId) {
        saveDesignWork(cid, title, file, description, pid, decorationDtoList, reuse, dataBean, panoramicId, "");
    }

    /**
     * Builds the full save body from decoration parts, optional ids, the file attachment and the
     * fixed fields, then posts it and notifies the view of success or the failure message.
     */
    @Override
    public void saveDesignWork(String cid, String title, File file, String description,
                               String pid, List<DecorationDto> decorationDtoList, boolean reuse,
                               GameDataBean dataBean, String panorama_id, String account_id) {
        long timestamp = System.currentTimeMillis();
        String signKey = "inset" + timestamp + "SIGN_SALT_PLACEHOLDER" + "photosave";
        String sign = SignUtils.md5(signKey).toLowerCase();
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        // Null entries are skipped, and the kind checks run in order, so a DTO flagged both note
        // and upload goes only under aaddr[]. For example, note false and noteUpload true gives
        // one accaddr[] part.
        for (int i = 0, size = decorationDtoList.size(); i < size; ++i) {
            DecorationDto dto = decorationDtoList.get(i);
            if(dto == null){
                continue;
            }
            if (dto.isNote()) {
                multipartBuilder.addFormDataPart(new String("aaddr[]"), dto.getArgs());
            } else if (dto.isNoteUpload()) {
                multipartBuilder.addFormDataPart(new String("accaddr[]"), dto.getArgs());
            } else if (dto.isUpload()) {
                multipartBuilder.addFormDataPart(new String("maddr[]"), dto.getArgs());
            } else {
                if (TextUtils.isEmpty(dto.getText())) {
                    multipartBuilder.addFormDataPart(new String("addr[]"), dto.getArgs());
                } else {
                    multipartBuilder.addFormDataPart(new String("addr[]"), dto.getArgs());
                }
            }
        }

        // pid is dropped whenever reuse is true, even if given. With pid 7 and reuse false, a pid
        // part is sent and reuse goes out as 0; with reuse true, reuse goes out as 1 and there is
        // no pid.
        if (!TextUtils.isEmpty(pid) && !reuse) {
            multipartBuilder.addFormDataPart("pid", pid);
        }
        if (!TextUtils.isEmpty(panorama_id)) {
            multipartBuilder.addFormDataPart("panorama_id", panorama_id);
        }
        if (!TextUtils.isEmpty(account_id)) {
            multipartBuilder.addFormDataPart("account_id", account_id);
        }
        // cid is added unconditionally, while plan_id comes from the bean's getPid rather than
        // from the pid argument.
        multipartBuilder.addFormDataPart("cid", cid);
        if (dataBean != null) {
            multipartBuilder.addFormDataPart("plan_id", dataBean.getPid());
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The attachment name is URL-decoded, so a%20b.png is sent as a b.png; if decoding reports
        // an unsupported encoding, the name stays empty.
        String fileName = "";
        try {
            fileName = URLDecoder.decode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        MultipartBody multipartBody = multipartBuilder
                .setType(MultipartBody.FORM)
                .addFormDataPart("attach", fileName, requestBody)
                .addFormDataPart("descrip", description)
                .addFormDataPart("time", String.valueOf(timestamp))
                .addFormDataPart("sign", sign)
                .addFormDataPart("title", title)
                .addFormDataPart("reuse", reuse ? "1" : "0")
                .addFormDataPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId())
                .build();

        getApiServiceV2(ApiService.class)
                .saveDesignWork(multipartBody)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        if (mView != null) {
                            mView.saveDesignWorkSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int status, int code, String msg) {
                        if (mView != null) {
                            mView.saveDesignWorkError(msg);
                        }
                    }
                });
    }


    /**
     * Existing rows for the type are deleted first. Each non-null DTO's entity is then stamped
     * with the type, and all are inserted in one transaction, so an empty list just clears that
     * type.
     */
    @Override
    public void addCache(int type, List<DecorationDto> list) {
        removeCache(type);
        List<DecorationEntity> entityList = new ArrayList<>();
        for (DecorationDto dto : list) {
            if(dto == null){
                continue;
            }
            DecorationEntity entity = dto.getEntity();
            entity.setType(type);
            entityList.add(entity);
        }
        DbManager.getInstance()
                .getDaoSession()
                .getDecorationEntityDao()
                .insertInTx(entityList);
    }

    /**
     * Deletes every row whose type matches with one bulk delete query, leaving entities already
     * loaded in the DAO session attached.
     */
    @Override
    public void removeCache(int type) {
        DbManager.getInstance()
                .getDaoSession()
                .getDecorationEntityDao()
                .queryBuilder()
                .where(DecorationEntityDao.Properties.Type.eq(type))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Returns the stored rows for the type, which is an empty list when nothing was cached; the
     * query sets no ordering.
     */
    @Override
    public List<DecorationEntity> getCache(int type) {
        List<DecorationEntity> list = DbManager.getInstance()
                .getDaoSession()
                .getDecorationEntityDao()
                .queryBuilder()
                .where(DecorationEntityDao.Properties.Type.eq(type))
                .list();
        return list;
    }

}
