/*
 * Builds the query for one page of designs from the caller's filters and calls getDesignList on
 * the v2 API. It delivers the page's items and paging info to the view. A response missing its
 * body, page or data is treated as an error.
 */
package com.pellebex.designlevel.mvp.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.model.dto.DesignListDto;
import com.pellebex.designlevel.mvp.contract.DesignListContract;
import com.pellebex.designworks.model.dto.GameDataBean;

import java.util.Map;

public class DesignListPresenter extends BasePresenter<DesignListContract.DesignListView> implements DesignListContract.IDesignListPresenter {

    public DesignListPresenter(DesignListContract.DesignListView view) {
        super(view);
    }

    /**
     * Convenience overload that asks for pages of 20 items.
     */
    @Override
    public void getDesignList(String cid, int page, String keyword, boolean ifShare, GameDataBean gameDataBean, String ifPay) {
        getDesignList(cid, page, keyword, ifShare, gameDataBean, ifPay, 20);
    }

    @Override
    public void getDesignList(String cid, int page, String keyword, boolean ifShare, GameDataBean gameDataBean, String ifPay, int pageSize) {
        Map<String, Object> params = new ArrayMap<>();
            // cid and page are always sent. keyword is sent only when non-empty, and plan_id only
            // when a GameDataBean is given.
            params.put("cid", cid);
            params.put("page", page);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        // The share flag goes out as "reuse", set to "1" for true and "0" for false.
        params.put("reuse", ifShare ? "1" : "0");
        if (gameDataBean != null) {
            params.put("plan_id", gameDataBean.getPid());
        }
        // Only an ifPay of exactly "1" adds orderby asc; null or any other value leaves orderby
        // out of the request.
        if (TextUtils.equals("1", ifPay)) {
            params.put("orderby", "asc");
        }
        // pageSize is sent as outlimit, for example 20 when called through the short overload.
        params.put("outlimit", pageSize);
        params.put("ifpay", ifPay != null ? ifPay : 0);
        getApiServiceV2(ApiService.class)
                .getDesignList(params)
                .compose(apply())
                .subscribe(new RequestCallBack<DesignListDto>() {
                    @Override
                    public void onSuccess(DesignListDto data, String message) {
                        if (mView != null) {
                            // A success callback whose body, page or data is null is routed to
                            // getDesignListError with a fixed message. This way
                            // getDesignListSuccess never receives null arguments.
                            if (data == null || data.getPage() == null || data.getData() == null) {
                                mView.getDesignListError("数据为空");
                            } else {
                                mView.getDesignListSuccess(data.getData(), data.getPage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int request, int responseCode, String message) {
                        if (mView != null) {
                            mView.getDesignListError(message);
                        }
                    }
                });
    }
}
