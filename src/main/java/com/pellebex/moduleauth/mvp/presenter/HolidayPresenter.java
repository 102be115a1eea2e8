/*
 * Runs one holiday check on the version-two API service. The view hears success only when the
 * server's flag is set; every other outcome arrives as checkHolidayError.
 */
package com.pellebex.moduleauth.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.moduleauth.model.bean.HolidayDto;
import com.pellebex.moduleauth.model.net.ApiService;
import com.pellebex.moduleauth.mvp.contract.HolidayContract;

import java.util.HashMap;

public class HolidayPresenter extends BasePresenter<HolidayContract.HolidayView> implements HolidayContract.IHolidayPresenter {

    public HolidayPresenter(HolidayContract.HolidayView view) {
        super(view);
    }

    @Override
    public void checkHoliday() {
        HashMap<String, Object> map = new HashMap<>();
        // Uses getApiServiceV2, unlike the other presenters here, and sends an empty form map.
        getApiServiceV2(ApiService.class).checkHoliday(map)
                .compose(apply())
                .subscribe(new RequestCallBack<HolidayDto>() {
                    @Override
                    public void onSuccess(HolidayDto dto, String msg) {
                        if (mView != null) {
                            // For example, ifck "1" calls checkHolidaySuccess. Ifck "0" or a null
                            // dto calls checkHolidayError with an empty message, which the view
                            // cannot tell apart from a server error.
                            if (dto != null && dto.getIfck()) {
                                mView.checkHolidaySuccess();
                            } else {
                                mView.checkHolidayError("");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String message) {
                        if (mView != null) {
                            mView.checkHolidayError(message);
                        }
                    }
                });
    }
}
