/*
 * Asks the version-one API for update entries and reports only the first entry to the view. An
 * empty or missing list is routed to the view's checkBuglyUpdate instead.
 */
package com.pellebex.moduleauth.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.moduleauth.model.bean.CheckUpdateDto;
import com.pellebex.moduleauth.model.net.ApiService;
import com.pellebex.moduleauth.mvp.contract.CheckUpdateContract;

import java.util.List;

public class CheckUpdatePresenter extends BasePresenter<CheckUpdateContract.CheckUpdateView> implements CheckUpdateContract.ICheckUpdatePresenter {

    /**
     * While this is true, checkUpdate returns at once and sends no request.
     */
    private boolean mCheckUpdated = false;

    public CheckUpdatePresenter(CheckUpdateContract.CheckUpdateView view) {
        super(view);
    }

    @Override
    public void checkUpdate() {
        if (mCheckUpdated) {
            return;
        }
        // Empty form map: the endpoint's fixed parameters are already in its path.
        ArrayMap<String, Object> map = new ArrayMap<>();
        getApiServiceV1(ApiService.class).checkUpdate(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<CheckUpdateDto>>() {
            @Override
            public void onSuccess(List<CheckUpdateDto> dto, String msg) {
                // For example, a null or empty list leads to checkBuglyUpdate and no
                // checkUpdateSuccess call. A list of three entries passes only entry 0.
                if (dto == null || dto.isEmpty()) {
                    if (mView != null) {
                        mView.checkBuglyUpdate();
                    }
                    return;
                }
                if (mView != null) {
                    mView.checkUpdateSuccess(dto.get(0));
                }
            }

            @Override
            public void onFailure(int code, int subCode, String message) {
                if (mView != null) {
                    mView.checkUpdateError(message);
                }
            }
        });
    }
}
