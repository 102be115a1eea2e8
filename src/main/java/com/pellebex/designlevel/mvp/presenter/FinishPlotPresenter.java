/*
 * Completes or skips a plot task on the server and tells the bound view the result. Both requests
 * post a small parameter map through ApiService. They share the view's finishPlotSuccess and
 * finishPlotError callbacks, so the view learns which request succeeded only from the value it
 * receives.
 */
package com.pellebex.designlevel.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.model.dto.FinishPlotDto;
import com.pellebex.designlevel.mvp.contract.FinishPlotContract;

import java.util.HashMap;
import java.util.Map;

public class FinishPlotPresenter extends BasePresenter<FinishPlotContract.FinishPlotView>
    implements FinishPlotContract.IFinishPlotPresenter{
    public FinishPlotPresenter(FinishPlotContract.FinishPlotView mView) {
        super(mView);
    }

    @Override
    public void finishPlotTask(String pid, String tid, String ck, String uids) {
        // pid and tid are put unconditionally; ck is put only when TextUtils.isEmpty finds it
        // neither null nor empty, so a blank ck is omitted rather than sent as an empty value.
        Map<String,Object> map = new HashMap<>();
        map.put("pid",pid);
        map.put("tid",tid);
        if (!TextUtils.isEmpty(ck)) {
            map.put("ck",ck);
        }
        getApiServiceV2(ApiService.class).finishPlot(map)
                .compose(apply())
                .subscribe(new RequestCallBack<FinishPlotDto>() {
                    @Override
                    public void onSuccess(FinishPlotDto plotDto, String msg) {
                        if (mView != null) {
                            // Only the getJiangli value of the response is handed on, not the
                            // whole FinishPlotDto.
                            mView.finishPlotSuccess(plotDto.getJiangli());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, int retcode, String msg) {
                        if (mView != null) {
                            mView.finishPlotError(msg);
                        }
                    }
                });
    }

    /**
     * Skipping sends only pid; the response body is typed as Object and never read.
     */
    @Override
    public void skipPlotTask(String pid) {
        Map<String,Object> map = new HashMap<>();
        map.put("pid",pid);
        getApiServiceV2(ApiService.class).skipPlot(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        if (mView != null) {
                            // A skip reports the fixed string "-1" through the same success
                            // callback as a completed plot, so the view separates the two cases by
                            // that value.
                            mView.finishPlotSuccess("-1");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, int retcode, String msg) {
                        if (mView != null) {
                            mView.finishPlotError(msg);
                        }
                    }
                });
    }
}
