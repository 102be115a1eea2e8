/*
 * Saves a chosen set of materials with a cookware and hands the resulting CookbookDto to the bound
 * view. saveCool packs one mid[] entry per material plus the cookware id as position, then routes
 * the result to the success or error callback.
 */
package com.pellebex.modulecool.ui.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.modulecool.model.dto.CookbookDto;
import com.pellebex.modulecool.model.dto.CookwareDto;
import com.pellebex.modulecool.model.dto.MaterialDto;
import com.pellebex.modulecool.model.net.ApiService;
import com.pellebex.modulecool.ui.mvp.contract.CookContract;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class CookPresenter extends BasePresenter<CookContract.CookView> implements CookContract.ICookPresenter {
    public CookPresenter(CookContract.CookView view) {
        super(view);
    }

    @Override
    public void getCookType() {

    }

    @Override
    public void saveCool(List<MaterialDto> materials, CookwareDto cookware) {
        // materials and cookware must be non-null. An IdentityHashMap does not guarantee that
        // iteration follows insertion order, so these entries may come out in any order.
        Map<String, Object> params = new IdentityHashMap<>();
        for (MaterialDto material : materials) {
            // Null entries are skipped. For materials A, null, B the map gets two mid[] entries
            // plus position. An empty list leaves only position.
            if (material == null)
                continue;
            // A new String instance per entry lets the identity map hold the array key several times
            params.put(new String("mid[]"), material.getMid());
        }
        params.put("position", cookware.getId());
        getApiServiceV2(ApiService.class)
                .saveCool(params)
                .compose(apply())
                .subscribe(new RequestCallBack<CookbookDto>() {
                    @Override
                    public void onSuccess(CookbookDto data, String msg) {
                        if (mView != null) {
                            mView.saveCookSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int errno, int errcode, String msg) {
                        if (mView != null) {
                            mView.saveCookError(msg);
                        }
                    }
                });
    }
}
