/*
 * Fetches the available font families with no request fields and forwards the FontFamilyDto list
 * as received to getFontFamilySuccess, or the error text to getFontFamilyError.
 */
package com.pellebex.appqmworkshop.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.appqmworkshop.model.api.ApiService;
import com.pellebex.designlevel.model.dto.FontFamilyDto;
import com.pellebex.appqmworkshop.mvp.contract.FontFamilyContract;

import java.util.List;

public class FontFamilyPresenter extends BasePresenter<FontFamilyContract.FontFamilyView> implements FontFamilyContract.IFontFamilyPresenter {
    public FontFamilyPresenter(FontFamilyContract.FontFamilyView mView) {
        super(mView);
    }

    @Override
    public void getFontFamily() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        getApiServiceV2(ApiService.class).getFontFamily(map).compose(apply()).subscribe(new RequestCallBack<List<FontFamilyDto>>() {
            @Override
            public void onSuccess(List<FontFamilyDto> data, String message) {
                // There is no filtering or null check on data here; an empty or null list reaches
                // the view unchanged, and nothing is delivered when mView is null.
                if (mView != null) {
                    mView.getFontFamilySuccess(data);
                }
            }

            @Override
            public void onFailure(int code, int subCode, String msg) {
                if (mView != null) {
                    mView.getFontFamilyError(msg);
                }
            }
        });
    }
}
