/*
 * Downloads the colour list and stores it in the cache as a JSON string through
 * CacheHelper.saveColors; the view is never called.
 */
package com.pellebex.designlevel.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.mvp.contract.ColorContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorPresenter extends BasePresenter<ColorContract.ColorView> implements ColorContract.IColorPresenter {

    public ColorPresenter(ColorContract.ColorView view) {
        super(view);
    }
    
    @Override
    public void getColor() {
        Map<String, Object> params = new HashMap<>();
        getApiServiceV2(ApiService.class)
                .getColors(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data, String message) {
                        // The success path writes to the cache without checking mView, because it
                        // never touches the view.
                        CacheHelper.saveColors(JsonUtil.toJson(data));
                    }

                    // On failure this method writes nothing to the cache and tells no one about
                    // the error.
                    @Override
                    public void onFailure(int request, int responseCode, String message) {

                    }
                });
    }
}
