/*
 * Requests one page of decoration works from the v2 API. It puts the all flag and an optional
 * title into the parameter map, then hands the resulting DecorationWorkDto or the failure message
 * to the view while mView is set.
 */
package com.pellebex.designworks.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designworks.model.dto.DecorationWorkDto;
import com.pellebex.designworks.model.net.ApiService;
import com.pellebex.designworks.mvp.contract.DecorationWorkContract;

import java.util.HashMap;
import java.util.Map;

public class DecorationWorkPresenter extends BasePresenter<DecorationWorkContract.DecorationWorkView> implements DecorationWorkContract.IDecorationWorkPresenter {
    public DecorationWorkPresenter(DecorationWorkContract.DecorationWorkView view) {
        super(view);
    }

    @Override
    public void getDecorationWorks(boolean all, String title,int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The boolean is sent as the string "1" or "0", so all=true becomes "1" and all=false
        // becomes "0".
        params.put("all", all?"1":"0");
        // TextUtils.isEmpty treats both null and "" as empty, so in those cases the title key is
        // left out rather than sent blank. A title of a single space is still sent.
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        ApiService apiService = getApiServiceV2(ApiService.class);
        apiService.getDecorationWork(params).compose(apply()).subscribe(new RequestCallBack<DecorationWorkDto>() {
            @Override
            public void onSuccess(DecorationWorkDto decorationWorkDto, String message) {
                // A null mView means the response is dropped without notice.
                if (mView != null) {
                    mView.getDecorationWorksSuccess(decorationWorkDto);
                }
            }

            @Override
            public void onFailure(int code, int msgCode, String msg) {
                if (mView != null) {
                    mView.getDecorationWorksError(msg);
                }
            }
        });
    }
}
