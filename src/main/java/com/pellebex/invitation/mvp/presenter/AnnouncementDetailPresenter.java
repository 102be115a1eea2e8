/*
 * Fetches announcements for the detail screen through the V1 API service and hands each result to
 * the view. Both methods build a form-field map, pass the call through the base presenter's
 * apply() transformer and subscribe with a RequestCallBack. Its onSuccess and onFailure forward to
 * the matching view method. Every callback checks mView for null first, so a result that arrives
 * while mView is null is dropped instead of throwing.
 */
package com.pellebex.invitation.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.invitation.model.dto.AnnoucDetailDto;
import com.pellebex.invitation.model.dto.AnnouncementDto;
import com.pellebex.invitation.model.net.ApiService;
import com.pellebex.invitation.mvp.contract.AnnouncementDetailContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnouncementDetailPresenter extends BasePresenter<AnnouncementDetailContract.AnnouncementDetailView> implements AnnouncementDetailContract.IAnnouncementDetailPresenter {
    public AnnouncementDetailPresenter(AnnouncementDetailContract.AnnouncementDetailView view) {
        super(view);
    }

    @Override
    public void getAnnouncementDetail(String aid) {
        // aid is the only form field and goes in the request body as given. The action, job and
        // sign are already in the path of GET_ANNOUNCEMENT_DETAIL.
        Map<String, Object> map = new HashMap<>();
        map.put("aid", aid);
        getApiServiceV1(ApiService.class)
                .getAnnouncementDetail(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<AnnoucDetailDto.DataBean>() {
                    @Override
                    public void onSuccess(AnnoucDetailDto.DataBean data, String message) {
                        if (mView != null) {
                            mView.getAnnouncementDetailSuccess(data);
                        }
                    }

                    // errorCode and status are dropped here, and only the message reaches the
                    // view.
                    @Override
                    public void onFailure(int errorCode, int status, String errorMessage) {
                        if (mView != null) {
                            mView.getAnnouncementDetailError(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void getAnnouncementList() {
        // The list request sends an empty form map, because its parameters all sit in the query
        // string of GET_ANNOUNCEMENT_LIST.
        HashMap<String, Object> map = new HashMap<>();
        getApiServiceV1(ApiService.class)
                .getAnnouncement(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<List<AnnouncementDto.DataBean>>() {
                    @Override
                    public void onSuccess(List<AnnouncementDto.DataBean> data, String message) {
                        if (mView != null) {
                            mView.getAnnouncementListSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String errorMessage) {
                        if (mView != null) {
                            mView.getAnnouncementListError(errorMessage);
                        }
                    }
                });
    }
}
