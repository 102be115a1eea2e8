/*
 * Asks the V2 API service for upgrade information with an empty parameter map. The result goes to
 * the view only when the response names a version. Failures go to the view's error method with the
 * server message.
 */
package com.pellebex.common.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.dto.CheckUpgradeDto;
import com.pellebex.common.model.net.ApiService;
import com.pellebex.common.mvp.contract.CheckUpgradeContract;

import java.util.HashMap;

public class CheckUpgradePresenter extends BasePresenter<CheckUpgradeContract.CheckUpgradeView> implements CheckUpgradeContract.ICheckUpgradePresenter {

    public CheckUpgradePresenter(CheckUpgradeContract.CheckUpgradeView view) {
        super(view);
    }

    @Override
    public void checkUpgrade() {
        getApiServiceV2(ApiService.class)
                .checkUpgrade(new HashMap<>())
                .compose(apply())
                .subscribe(new RequestCallBack<CheckUpgradeDto>() {
                    @Override
                    public void onSuccess(CheckUpgradeDto dto, String message) {
                        if (TextUtils.isEmpty(dto.getVersion())) {
                            return;
                        }
                        if (mView != null) {
                            mView.onUpgrade(dto);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.onError(message);
                        }
                    }
                });
    }
}
