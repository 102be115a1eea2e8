/*
 * Requests one page of materials filtered by class, keyword and ifpay, and passes it to the bound
 * view. getMaterialList builds the four parameters, runs the call through apply(), and routes the
 * MaterialListDto or the failure message to the view.
 */
package com.pellebex.modulecool.ui.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.modulecool.model.dto.MaterialListDto;
import com.pellebex.modulecool.model.net.ApiService;
import com.pellebex.modulecool.ui.mvp.contract.MaterialListContract;

import java.util.IdentityHashMap;
import java.util.Map;

public class MaterialListPresenter extends BasePresenter<MaterialListContract.MaterialListView> implements MaterialListContract.IMaterialListPresenter {
    public MaterialListPresenter(MaterialListContract.MaterialListView view) {
        super(view);
    }

    @Override
    public void getMaterialList(String classId, String keyword, int page, int ifpay) {
        // All four values are sent as given. An IdentityHashMap accepts null values, so a null
        // classId or keyword is stored rather than rejected.
        Map<String, Object> params = new IdentityHashMap<>();
        params.put("cid", classId);
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("ifpay", ifpay);
        getApiServiceV2(ApiService.class)
                .getCookList(params)
                .compose(apply())
                .subscribe(new RequestCallBack<MaterialListDto>() {
                    @Override
                    public void onSuccess(MaterialListDto data, String msg) {
                        // mView is read when the response arrives, so it is checked for null
                        // before use.
                        if (mView != null) {
                            mView.getMaterialListSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int errno, int errcode, String msg) {
                        if (mView != null) {
                            mView.getMaterialListError(msg);
                        }
                    }
                });
    }
}
