/*
 * Fetches the signed-in user's verification status from the V2 API with empty parameters. It
 * stores the returned bean in the account manager and decides which dialog, if any, the view
 * shows.
 */
package com.pellebex.common.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.bean.VerifiedBean;
import com.pellebex.common.model.net.ApiService;
import com.pellebex.common.mvp.contract.CheckVerifiedContract;

import java.util.HashMap;

public class CheckVerifiedPresenter extends BasePresenter<CheckVerifiedContract.VerifiedView> implements CheckVerifiedContract.IVerifiedPresenter {

    public CheckVerifiedPresenter(CheckVerifiedContract.VerifiedView view) {
        super(view);
    }

    @Override
    public void checkVerified() {
        HashMap<String, Object> params = new HashMap<>();
        getApiServiceV2(ApiService.class)
                .checkVerified(params)
                .compose(apply())
                .subscribe(new RequestCallBack<VerifiedBean>() {
                    @Override
                    public void onSuccess(VerifiedBean verifiedBean, String message) {
                        if (mView != null && verifiedBean != null) {
                            AccountInfoManager.getInstance().saveVerified(verifiedBean);
                            if (!verifiedBean.getCk()) {
                                mView.showVerifiedDialog(verifiedBean);
                            } else if (verifiedBean.getAge() < 18) {
                                mView.showMinorDialog();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.showVerifiedDialog(null);
                        }
                    }
                });
    }
}
