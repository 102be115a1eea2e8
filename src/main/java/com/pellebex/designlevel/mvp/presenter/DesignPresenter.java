/*
 * Loads design categories filtered by the panorama and account flags, drops those marked not to
 * show, and passes the rest to the view.
 */
package com.pellebex.designlevel.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.mvp.contract.DesignContract;

import java.util.List;
import java.util.Map;

public class DesignPresenter extends BasePresenter<DesignContract.DesignView> implements DesignContract.IDesignPresenter {

    public DesignPresenter(DesignContract.DesignView view) {
        super(view);
    }

    @Override
    public void getDesignClassify(boolean isPanorama, boolean isAccount) {
        Map<String, Object> params = new ArrayMap<>();
        // Each flag is sent as "1" for true and "0" for false.
        params.put("panorama", isPanorama ? "1" : "0");
        params.put("account", isAccount ? "1" : "0");
        getApiServiceV2(ApiService.class)
                .getDesignClassify(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<DesignClassifyDto>>() {
                    @Override
                    public void onSuccess(List<DesignClassifyDto> data, String message) {
                        if (mView != null) {
                            // The server's list is filtered in place, and the loop steps i back
                            // after each removal so the entry that moves into the freed slot is
                            // tested too. For isShow values [true, false, false, true], index 1 is
                            // removed twice, leaving two entries.
                            for (int i = 0; i < data.size(); i++) {
                                if (!data.get(i).isShow()) {
                                    data.remove(i);
                                    i--;
                                }
                            }
                            mView.getDesignClassifySuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int request, int responseCode, String message) {
                        if (mView != null) {
                            mView.getDesignClassifyError(message);
                        }
                    }
                });
    }
}
