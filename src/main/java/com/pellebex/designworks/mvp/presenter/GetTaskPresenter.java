/*
 * Claims one task through getDesignTask and reports it back as the same bean. getTask sends the
 * bean's id as "id". On success it sets the bean's star field to "1" and passes the bean to
 * getTaskSuccess; failures go to getTaskError.
 */
package com.pellebex.designworks.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designworks.model.dto.HomeGameDataBean;
import com.pellebex.designworks.model.net.ApiService;
import com.pellebex.designworks.mvp.contract.GetTaskContract;

import java.util.Map;

public class GetTaskPresenter extends BasePresenter<GetTaskContract.GetTaskView> implements GetTaskContract.IGetTaskPresenter{

    public GetTaskPresenter(GetTaskContract.GetTaskView view) {
        super(view);
    }

    @Override
    public void getTask(HomeGameDataBean betDataBean) {
        Map<String, Object> map = new ArrayMap<>();
        // betDataBean must be non-null, and its id is read here at call time.
        map.put("id", betDataBean.getId());

        ApiService apiService = getApiServiceV2(ApiService.class);
        apiService.getDesignTask(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object patternDto, String msg) {
                        if (mView != null) {
                            // The caller's own bean is changed in place, and only while a view is
                            // attached; when mView is null, star stays as it was.
                            betDataBean.setStar("1");
                            mView.getTaskSuccess(betDataBean);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String msg) {
                        if (mView != null) {
                            mView.getTaskError(msg);
                        }
                    }
                });
    }
}
