/*
 * Loads invite information for the bound view. getInviteInfo sends an empty parameter map through
 * ApiService and hands the returned InviteDto to getInviteInfoSuccess, or the server message to
 * getInviteInfoError on failure.
 */
package com.pellebex.designlevel.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.model.dto.InviteDto;
import com.pellebex.designlevel.mvp.contract.InviteContract;

import java.util.IdentityHashMap;

public class InvitePresenter extends BasePresenter<InviteContract.InviteView> implements InviteContract.IInvitePresenter {
    public InvitePresenter(InviteContract.InviteView mView) {
        super(mView);
    }

    @Override
    public void getInviteInfo() {
        // No entries are added, so using an IdentityHashMap rather than a plain map changes
        // nothing about what is sent.
        IdentityHashMap<String, Object> param = new IdentityHashMap<>();
        getApiServiceV2(ApiService.class).getInviteInfo(param)
                .compose(apply())
                .subscribe(new RequestCallBack<InviteDto>() {
                    @Override
                    public void onSuccess(InviteDto inviteDto, String msg) {
                        // Both callbacks check mView first, so a result that arrives once the
                        // presenter holds no view is dropped.
                        if (mView != null) {
                            mView.getInviteInfoSuccess(inviteDto);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, int retcode, String msg) {
                        if (mView != null) {
                            mView.getInviteInfoError(msg);
                        }
                    }
                });
    }
}
