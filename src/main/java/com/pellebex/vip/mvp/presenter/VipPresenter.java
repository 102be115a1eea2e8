/*
 * Drives the VIP purchase screen. getVipInfo loads the list of VipInfoDto, and createWeChatOrder
 * or createAliOrder posts an order to the vip getorder path and passes the payment payload to the
 * view. Each public method builds its Observable in a private helper, composes it with apply() and
 * subscribes a RequestCallBack that forwards the data or message only while mView is non-null. The
 * info endpoint depends on the installed app version code. Both order helpers send the same buyis
 * field and differ only in paytype and response type.
 */
package com.pellebex.vip.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.modulenetwork.http.JsonResult;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.mvp.base.BaseApplication;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.vip.model.dto.ALiPayDto;
import com.pellebex.vip.model.dto.VipInfoDto;
import com.pellebex.vip.model.dto.WeiXinPayDto;
import com.pellebex.vip.model.net.ApiService;
import com.pellebex.vip.mvp.contract.VipContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:vip
 */
public class VipPresenter extends BasePresenter<VipContract.VipView> implements VipContract.IVipPresenter {


    public VipPresenter(VipContract.VipView view) {
        super(view);
    }

    @Override
    public void getVipInfo() {
        getVipInfoApi().compose(apply()).subscribe(new RequestCallBack<List<VipInfoDto>>() {
            @Override
            public void onSuccess(List<VipInfoDto> data, String msg) {
                if (mView != null) {
                    mView.getVipInfoSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, int status, String msg) {
                if (mView != null) {
                    mView.getVipInfoError(msg);
                }
            }
        });
    }

    private Observable<JsonResult<List<VipInfoDto>>> getVipInfoApi() {
        Map<String, Object> map = new HashMap<>();
        // Older app versions use the original buy-info endpoint
        if(AppUtils.getAppVersionCode(BaseApplication.getContext()) < 20) {
            return getApiServiceV2(ApiService.class).getDesignVipInfo(map);
        } else {
            return getApiServiceV2(ApiService.class).getDesignVipInfoV2(map);
        }
    }

    @Override
    public void createWeChatOrder(String money) {
        getWeChatOrderApi(money).compose(apply()).subscribe(new RequestCallBack<WeiXinPayDto>() {
            @Override
            public void onSuccess(WeiXinPayDto data, String msg) {
                if (mView != null) {
                    mView.createWeChatOrderSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, int status, String msg) {
                if (mView != null) {
                    mView.createOrderError(msg);
                }
            }
        });
    }

    private Observable<JsonResult<WeiXinPayDto>> getWeChatOrderApi(String money) {
        Map<String, Object> map = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so buyis is always present: money ""
        // posts buyis=0 and money "68" posts buyis=68.
        if(!TextUtils.isEmpty(money))
            map.put("buyis", money);
        else
            map.put("buyis", "0");

        // The fixed paytype "weixin" goes with reading the response as WeiXinPayDto, just as
        // createAliOrderApi pairs "alipay" with ALiPayDto.
        map.put("paytype", "weixin");
        return getApiServiceV2(ApiService.class).createDesignWeChatOrder(map);
    }

    @Override
    public void createAliOrder(String money) {
        createAliOrderApi(money).compose(apply()).subscribe(new RequestCallBack<ALiPayDto>() {
            @Override
            public void onSuccess(ALiPayDto data, String msg) {
                if (mView != null) {
                    mView.createAliOrderSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, int status, String msg) {
                if (mView != null) {
                    mView.createOrderError(msg);
                }
            }
        });
    }

    private Observable<JsonResult<ALiPayDto>> createAliOrderApi(String money) {
        Map<String, Object> map = new HashMap<>();
        // Uses the same buyis fallback as the weixin helper, so a null or empty money still posts
        // buyis=0.
        if(!TextUtils.isEmpty(money))
            map.put("buyis", money);
        else
            map.put("buyis", "0");
        map.put("paytype", "alipay");
        return getApiServiceV2(ApiService.class).createDesignAliOrder(map);
    }
}
