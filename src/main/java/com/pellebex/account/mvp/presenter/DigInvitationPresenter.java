/*
 * Requests the DianZanTieZi record for a uid supplied by the caller, sending a fixed sign value
 * through getApiServiceV1 and the shared apply() transformer. The result or the failure message is
 * passed to the view.
 */
package com.pellebex.account.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.dto.DianZanTieZi;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.DigInvitationContract;

import java.util.HashMap;
import java.util.Map;

public class DigInvitationPresenter extends BasePresenter<DigInvitationContract.DigInvitationView> implements DigInvitationContract.IDigInvitationPresenter {

    public DigInvitationPresenter(DigInvitationContract.DigInvitationView view) {
        super(view);
    }

    /**
     * The uid comes from the argument rather than AccountInfoManager, so the caller decides whose
     * record is fetched; it is put into the map unchanged.
     */
    @Override
    public void getDigInvitation(String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "YOUR_DIG_INVITATION_SIGN");
        map.put("uid", uid);
        getApiServiceV1(ApiService.class)
                .getDigInvitation(map)
                .compose(apply())
                .subscribe(new RequestCallBack<DianZanTieZi>() {
                    @Override
                    public void onSuccess(DianZanTieZi result, String message) {
                        // Skipped when mView is null, because the response can arrive after the
                        // view reference is gone.
                        if (mView != null) {
                            mView.getDigInvitationSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.getDigInvitationError(message);
                        }
                    }
                });
    }
}
