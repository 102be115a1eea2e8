/*
 * Fetches the classifications available for saving a design work and gives them to the bound view.
 * getSaveClassify turns its boolean into the string account parameter and posts it through
 * ApiService. It then forwards the DesignWorkClassifyDto list or the failure message.
 */
package com.pellebex.designlevel.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.model.dto.DesignWorkClassifyDto;
import com.pellebex.designlevel.mvp.contract.SaveClassifyContract;

import java.util.List;
import java.util.Map;

public class SaveClassifyPresenter extends BasePresenter<SaveClassifyContract.SaveClassifyView>
    implements SaveClassifyContract.ISaveClassifyPresenter{
    public SaveClassifyPresenter(SaveClassifyContract.SaveClassifyView mView) {
        super(mView);
    }

    @Override
    public void getSaveClassify(boolean account) {
        Map<String,Object> param = new ArrayMap<>();
        // The flag goes out as text, true as "1" and false as "0", so the key is sent in both
        // cases, unlike the skip flag in FinishDesignTaskPresenter, which is omitted when false.
        param.put("account",account?"1":"0");
        getApiServiceV2(ApiService.class).getSaveClassify(param)
                .compose(apply())
                .subscribe(new RequestCallBack<List<DesignWorkClassifyDto>>() {
                    @Override
                    public void onSuccess(List<DesignWorkClassifyDto> designWorkClassifyDtoList, String msg) {
                        if (mView != null) {
                            mView.getSaveClassifySuccess(designWorkClassifyDtoList);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, int retcode, String msg) {
                        if (mView != null) {
                            mView.getSaveClassifyError(msg);
                        }
                    }
                });
    }
}
