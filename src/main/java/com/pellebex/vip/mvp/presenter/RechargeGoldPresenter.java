/*
 * Drives the gold-recharge screen. Each public call builds a form map, gets ApiService from
 * getApiServiceV2, composes the call with apply() and subscribes a RequestCallBack that forwards
 * the data or message to the view. The gold info comes from the ncredit info path, the plain
 * recharge goes to the credit getorder path, and the two pay-order calls go to the ncredit
 * getorder path, each with its own response type. Beyond the inherited mView, the presenter keeps
 * no state.
 */
package com.pellebex.vip.mvp.presenter;

import com.cybetix.modulenetwork.http.JsonResult;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.vip.model.dto.ALiPayDto;
import com.pellebex.vip.model.dto.RechargeInfoDto;
import com.pellebex.vip.model.dto.WeiXinPayDto;
import com.pellebex.vip.model.net.ApiService;
import com.pellebex.vip.mvp.contract.RechargeGoldContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:充值金币presenter
 */
public class RechargeGoldPresenter extends BasePresenter<RechargeGoldContract.RechargeGoldView> implements RechargeGoldContract.IRechargeGoldPresenter{
    public RechargeGoldPresenter(RechargeGoldContract.RechargeGoldView view) {
        super(view);
    }

    @Override
    public void getGoldInfo() {
        getGoldInfoApi().compose(apply()).subscribe(new RequestCallBack<RechargeInfoDto>() {
            @Override
            public void onSuccess(RechargeInfoDto data, String msg) {
                // mView is checked first because it may be null by the time the response arrives.
                if (mView != null) {
                    mView.getGoldInfoSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, int status, String msg) {
                if (mView != null) {
                    mView.getGoldInfoError(msg);
                }
            }
        });
    }

    private Observable<JsonResult<RechargeInfoDto>> getGoldInfoApi() {
        Map<String,Object> map = new HashMap<>();
        return getApiServiceV2(ApiService.class).designGetGoldInfo(map);
    }

    @Override
    public void rechargeGold(String id, String payType) {
        // The payload is discarded; the view only learns that the recharge succeeded.
        getRechargeGoldApi(id,payType).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String msg) {
                if (mView != null) {
                    mView.rechargeGoldSuccess();
                }
            }

            @Override
            public void onFailure(int errorCode, int status, String msg) {
                if (mView != null) {
                    mView.rechargeGoldError(msg);
                }
            }
        });
    }

    private Observable<JsonResult<Object>> getRechargeGoldApi(String id, String payType) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        map.put("paytype",payType);
        return getApiServiceV2(ApiService.class).rechargeGold(map);
    }

    @Override
    public void rechargeGoldForAli(String money, String paytype) {
        Map<String , Object> map = new HashMap<>();
        // The money value goes out under the id key, the same key rechargeGold uses for its id, so
        // money "30" posts id=30 together with the given paytype.
        map.put("id",money);
        map.put("paytype",paytype);
        getApiServiceV2(ApiService.class).designRechargeGoldForAli(map).compose(apply()).subscribe(new RequestCallBack<ALiPayDto>() {
            @Override
            public void onSuccess(ALiPayDto data, String msg) {
                mView.createAliOrderSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, int status, String msg) {
                mView.createOrderError(msg);
            }
        });
    }

    @Override
    public void rechargeGoldForWeChat(String money, String paytype) {
        Map<String , Object> map = new HashMap<>();
        map.put("id",money);
        map.put("paytype",paytype);
        // The form is the same as in the Ali variant; only the response is parsed as WeiXinPayDto
        // and reported through createWeChatOrderSuccess.
        getApiServiceV2(ApiService.class).designRechargeGoldForWeChat(map).compose(apply()).subscribe(new RequestCallBack<WeiXinPayDto>() {
            @Override
            public void onSuccess(WeiXinPayDto data, String msg) {
                mView.createWeChatOrderSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, int status, String msg) {
                mView.createOrderError(msg);
            }
        });
    }
}
