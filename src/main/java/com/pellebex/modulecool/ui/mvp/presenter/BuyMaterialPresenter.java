/*
 * Sends a purchase of a quantity of one material and reports the outcome to the bound view:
 * buyMaterial builds the parameters, runs the ApiService call through apply(), and routes the
 * result to the success or error callback.
 */
package com.pellebex.modulecool.ui.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.modulecool.model.dto.MaterialDto;
import com.pellebex.modulecool.model.net.ApiService;
import com.pellebex.modulecool.ui.mvp.contract.BuyMaterialContract;

import java.util.IdentityHashMap;
import java.util.Map;

public class BuyMaterialPresenter extends BasePresenter<BuyMaterialContract.BuyMaterialView> implements BuyMaterialContract.IBuyMaterialPresenter {
    public BuyMaterialPresenter(BuyMaterialContract.BuyMaterialView view) {
        super(view);
    }

    @Override
    public void buyMaterial(MaterialDto material, int num) {
        // material must be non-null, since its mid is read. Each literal key goes into the
        // identity map once.
        Map<String, Object> params = new IdentityHashMap<>();
        params.put("mid", material.getMid());
        params.put("nums", num);
        getApiServiceV2(ApiService.class)
                .cookPay(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        if (mView != null) {
                            mView.buyMaterialSuccess(material);
                        }
                    }

                    @Override
                    public void onFailure(int errno, int errcode, String msg) {
                        if (mView != null) {
                            mView.buyMaterialError(msg);
                        }
                    }
                });
    }
}
