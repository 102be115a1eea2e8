/*
 * Submits an identity number and a real name to the V2 verification endpoint. On success the
 * returned VerifiedBean is stored through AccountInfoManager and the view is told. On failure the
 * server message goes to the view.
 */
package com.pellebex.common.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.bean.VerifiedBean;
import com.pellebex.common.model.net.ApiService;
import com.pellebex.common.mvp.contract.VerifiedContract;

import java.util.HashMap;
import java.util.Map;

public class VerifiedPresenter extends BasePresenter<VerifiedContract.VerifiedView> implements VerifiedContract.IVerifiedPresenter {

    public VerifiedPresenter(VerifiedContract.VerifiedView view) {
        super(view);
    }

    @Override
    public void verified(String identityNumber, String realName) {
        Map<String, Object> params = new HashMap<>();
        // The server expects the keys "identifyNum" and "userName", which differ from the method's
        // parameter names.
        params.put("identifyNum", identityNumber);
        params.put("userName", realName);
        getApiServiceV2(ApiService.class).verifiedIdentity(params)
                .compose(apply())
                .subscribe(new RequestCallBack<VerifiedBean>() {
                    @Override
                    public void onSuccess(VerifiedBean verifiedBean, String msg) {
                        if (mView != null) {
                            // Saving happens inside the view check, so no result is stored when no
                            // view is attached. When a view is attached, the result is stored
                            // before verifiedSuccess runs.
                            AccountInfoManager.getInstance().saveVerified(verifiedBean);
                            mView.verifiedSuccess();
                        }
                    }

                    // A failure changes no stored state and only forwards the message.
                    @Override
                    public void onFailure(int errCode, int resCode, String msg) {
                        if (mView != null) {
                            mView.verifiedError(msg);
                        }
                    }
                });
    }
}
