/*
 * Fetches the list of font families from the server, stores each one as a FontEntity in the local
 * database, and then passes the received list to the view. The database writes and the view
 * callback both sit inside the mView null check. A response that arrives after the view is gone
 * therefore neither reaches the view nor is stored.
 */
package com.pellebex.designlevel.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designdatabase.model.db.DbManager;
import com.pellebex.designdatabase.model.db.entity.FontEntity;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.model.dto.FontFamilyDto;
import com.pellebex.designlevel.mvp.contract.FontFamilyContract;

import java.io.File;
import java.util.List;

public class FontFamilyPresenter extends BasePresenter<FontFamilyContract.FontFamilyView>
    implements FontFamilyContract.IFontFamilyPresenter{
    public FontFamilyPresenter(FontFamilyContract.FontFamilyView mView) {
        super(mView);
    }

    @Override
    public void getFontFamily() {
        // The request carries no parameters; an empty map is still passed because getFontFamily
        // takes one.
        ArrayMap<String, Object> param = new ArrayMap<>();
        getApiServiceV2(ApiService.class).getFontFamily(param)
                .compose(apply())
                .subscribe(new RequestCallBack<List<FontFamilyDto>>() {
                    @Override
                    public void onSuccess(List<FontFamilyDto> fontFamilyDtos, String msg) {
                        if (mView != null) {
                            for (FontFamilyDto dto : fontFamilyDtos) {
                                FontEntity entity = new FontEntity();
                                entity.setId(NumberUtils.toLong(dto.getId()));
                                entity.setFontUrl(dto.getUrl());
                                entity.setName(dto.getName());
                                // A local path is recorded only when the DTO has a font file;
                                // otherwise setLocalPath is never called on the new entity, and
                                // the row written by insertOrReplace carries whatever that fresh
                                // entity holds by default.
                                File fontFile = dto.getFontFile();
                                if (fontFile != null) {
                                    entity.setLocalPath(fontFile.getAbsolutePath());
                                }
                                // Each font is written with its own insertOrReplace call; a font
                                // already stored under the same key is overwritten rather than
                                // duplicated.
                                DbManager.getInstance().getDaoSession().getFontEntityDao().insertOrReplace(entity);
                            }
                            mView.getFontFamilySuccess(fontFamilyDtos);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, int retcode, String msg) {
                        if (mView != null) {
                            mView.getFontFamilyError(msg);
                        }
                    }
                });
    }
}
