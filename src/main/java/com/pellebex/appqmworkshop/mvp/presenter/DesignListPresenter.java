/*
 * Loads one page of designs in a category: getDesignList sends cid and page, checks the
 * DesignListDto wrapper, and delivers its data list together with its page info to the view, or
 * routes an incomplete reply or a request failure to getDesignListError.
 */
package com.pellebex.appqmworkshop.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.appqmworkshop.model.api.ApiService;
import com.pellebex.designlevel.model.dto.DesignListDto;
import com.pellebex.appqmworkshop.mvp.contract.DesignListContract;

import java.util.Map;

public class DesignListPresenter extends BasePresenter<DesignListContract.DesignListView> implements DesignListContract.IDesignListPresenter {
    public DesignListPresenter(DesignListContract.DesignListView mView) {
        super(mView);
    }

    @Override
    public void getDesignList(String cid, int page) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("cid", cid);
        map.put("page", page);
        getApiServiceV2(ApiService.class).getDesignList(map).compose(apply()).subscribe(new RequestCallBack<DesignListDto>() {
            @Override
            public void onSuccess(DesignListDto data, String message) {
                if (mView != null) {
                    // A successful reply still counts as an error when the wrapper, its page or
                    // its data is null, so getDesignListSuccess never receives null arguments; in
                    // that case the view gets a fixed message instead of server text.
                    if (data == null || data.getPage() == null || data.getData() == null) {
                        mView.getDesignListError("数据为空");
                    } else {
                        mView.getDesignListSuccess(data.getData(), data.getPage());
                    }
                }
            }

            @Override
            public void onFailure(int code, int subCode, String msg) {
                if (mView != null) {
                    mView.getDesignListError(msg);
                }
            }
        });
    }


}
