/*
 * Marks design tasks as finished on the server and reports back to the view. finishTask sends the
 * task id as "id" plus an optional "finish" text, then passes the returned tips to finishSuccess.
 * The one-argument overload sends no text. finishShareTask calls a separate endpoint with only the
 * id.
 */
package com.pellebex.designworks.mvp.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designworks.model.dto.TaskRewardDto;
import com.pellebex.designworks.model.net.ApiService;
import com.pellebex.designworks.mvp.contract.FinishTaskContract;

import java.util.Map;

public class FinishTaskPresenter extends BasePresenter<FinishTaskContract.FinishTaskView> implements FinishTaskContract.IFinishPresenter {

    public FinishTaskPresenter(FinishTaskContract.FinishTaskView view) {
        super(view);
    }

    @Override
    public void finishTask(String pid, String text) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("id", pid);
        // An empty or null text leaves the "finish" key out, which finishTask(pid) relies on by
        // passing "".
        if (!TextUtils.isEmpty(text)) {
            map.put("finish", text);
        }

        ApiService apiService = getApiServiceV2(ApiService.class);
        apiService.gainDesignTask(map)
                .compose(apply())
                .subscribe(new RequestCallBack<TaskRewardDto>() {
                    @Override
                    public void onSuccess(TaskRewardDto patternDto, String msg) {
                        if (mView != null) {
                            // Only the tips field of the reward result reaches the view.
                            mView.finishSuccess(patternDto.getTips());
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String msg) {
                        if (mView != null) {
                            mView.finishError(msg);
                        }
                    }
                });
    }

    @Override
    public void finishShareTask(String pid) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("id", pid);

        ApiService apiService = getApiServiceV2(ApiService.class);
        apiService.finishShareTask(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object t, String msg) {
                        // Success and failure both call finishShareTask with the same pid, and the
                        // failure message is dropped. The view therefore learns only that the
                        // request ended, not how it ended.
                        if (mView != null) {
                            mView.finishShareTask(pid);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String msg) {
                        if (mView != null) {
                            mView.finishShareTask(pid);
                        }
                    }
                });
    }

    @Override
    public void finishTask(String pid) {
        // Delegates with an empty text, so the request carries just the id.
        finishTask(pid, "");
    }
}
