/*
 * Loads the pop-up announcement with an empty form. The whole AnnouncementDialogDto, or only the
 * error message, is passed to the view, and each callback is skipped while mView is null.
 */
package com.pellebex.invitation.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.invitation.model.dto.AnnouncementDialogDto;
import com.pellebex.invitation.model.net.ApiService;
import com.pellebex.invitation.mvp.contract.AnnouncementDialogContract;

import java.util.HashMap;

public class AnnouncementDialogPresenter extends BasePresenter<AnnouncementDialogContract.AnnouncementDialogView> implements AnnouncementDialogContract.IAnnouncementDialogPresenter {
    public AnnouncementDialogPresenter(AnnouncementDialogContract.AnnouncementDialogView view) {
        super(view);
    }

    @Override
    public void getAnnouncementDialog() {
        HashMap<String, Object> map = new HashMap<>();
        // This uses getApiServiceV2, while the other presenters here use V1. GET_ANNOUNCEMENT_SHOW
        // has no leading slash, so it resolves relative to the base URL of the V2 service.
        getApiServiceV2(ApiService.class)
                .getAnnouncementDialog(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<AnnouncementDialogDto>() {
                    @Override
                    public void onSuccess(AnnouncementDialogDto data, String message) {
                        if (mView != null) {
                            mView.getAnnouncementDialogSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String errorMessage) {
                        // errorCode and status are not passed on, and only errorMessage reaches
                        // the view.
                        if (mView != null) {
                            mView.getAnnouncementDialogError(errorMessage);
                        }
                    }
                });
    }
}
