/*
 * Reads and records picture-save statistics through the V2 API service.
 * getStatisticsSavePictureCount requests the current save and counted values and passes them to
 * the view. saveStatisticsSavePictureCount records a save for one picture id and ignores the
 * response either way. The two calls share no state.
 */
package com.pellebex.common.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.dto.StatisticsSavePictureCountDto;
import com.pellebex.common.model.net.ApiService;
import com.pellebex.common.mvp.contract.StatisticsSavePictureContract;

import java.util.HashMap;
import java.util.Map;

public class StatisticsSavePicturePresenter extends BasePresenter<StatisticsSavePictureContract.StatisticsSavePictureView> implements StatisticsSavePictureContract.IStatisticsSavePicturePresenter {

    public StatisticsSavePicturePresenter(StatisticsSavePictureContract.StatisticsSavePictureView view) {
        super(view);
    }

    @Override
    public void getStatisticsSavePictureCount() {
        getApiServiceV2(ApiService.class)
                .getStatisticsSavePictureCount(new HashMap<>())
                .compose(apply())
                .subscribe(new RequestCallBack<StatisticsSavePictureCountDto>() {
                    @Override
                    public void onSuccess(StatisticsSavePictureCountDto statisticsSavePictureCountDto, String message) {
                        if (mView != null) {
                            mView.getStatisticsSavePictureCountSuccess(statisticsSavePictureCountDto.getSave(), statisticsSavePictureCountDto.getCounted());
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.getStatisticsSavePictureCountSuccess(Integer.MAX_VALUE,0);
                        }
                    }
                });
    }

    @Override
    public void saveStatisticsSavePictureCount(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        getApiServiceV2(ApiService.class)
                .saveStatisticsSavePictureCount(map)
                .compose(apply())
                .subscribe(new RequestCallBack<StatisticsSavePictureCountDto>() {
                    @Override
                    public void onSuccess(StatisticsSavePictureCountDto statisticsSavePictureCountDto, String message) {}

                    @Override
                    public void onFailure(int type, int code, String message) {}
                });
    }
}
