/*
 * Fetches the account's medal list with fixed parameters and passes the Medal list or the failure
 * message to the view. The request goes through getApiServiceV1 and the shared apply()
 * transformer.
 */
package com.pellebex.account.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.dto.Medal;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.MedalContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedalPresenter extends BasePresenter<MedalContract.MedalView> implements MedalContract.IMedalPresenter {

    public MedalPresenter(MedalContract.MedalView view) {
        super(view);
    }

    /**
     * Takes no arguments and requests no page, so each call asks for the whole list at once.
     */
    @Override
    public void getMyMedal() {
        Map<String, Object> map = new HashMap<>();
        map.put("a", "my");
        map.put("q", "medal");
        getApiServiceV1(ApiService.class)
                .getMyMedal(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<Medal>>() {
                    @Override
                    public void onSuccess(List<Medal> result, String message) {
                        // A null mView means the result is dropped.
                        if (mView != null) {
                            mView.getMyMedalSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.getMyMedalError(message);
                        }
                    }
                });
    }
}
