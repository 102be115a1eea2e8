/*
 * Loads one page of recharge records. getRechargeRecord posts the page number to the credit log
 * path, then hands the parsed list or the failure message to the view, but only while mView is
 * non-null.
 */
package com.pellebex.vip.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.vip.model.dto.RechargeRecordDto;
import com.pellebex.vip.model.net.ApiService;
import com.pellebex.vip.mvp.contract.RechargeRecordContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:充值记录presenter
 */
public class RechargeRecordPresenter extends BasePresenter<RechargeRecordContract.RechargeRecordView> implements RechargeRecordContract.IRechargeRecordPresenter {

    public RechargeRecordPresenter(RechargeRecordContract.RechargeRecordView view) {
        super(view);
    }

    @Override
    public void getRechargeRecord(int page) {
        Map<String, Object> map = new HashMap<>();
        // The int goes into the map unchanged, and the form encoder writes it as text, so page 2
        // is sent as page=2.
        map.put("page", page);
        getApiServiceV2(ApiService.class).rechargeRecord(map).compose(apply()).subscribe(new RequestCallBack<List<RechargeRecordDto>>() {
            @Override
            public void onSuccess(List<RechargeRecordDto> data, String msg) {
                if (mView != null) {
                    mView.getRechargeRecordSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, int status, String msg) {
                if (mView != null) {
                    mView.getRechargeRecordError(msg);
                }
            }
        });
    }
}
