/*
 * Loads game task details by one of two routes and sends them to the same view callbacks.
 * getGameTaskDetail calls getGameTask with an empty parameter map and yields a HomeGameDataBean.
 * getGameTaskDetail2 calls getDesignTask2 with the task id under "pid" and yields a GameDataBean.
 * Both routes report errors through getGameTaskDetailError with the server message.
 */
package com.pellebex.designworks.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.model.dto.HomeGameDataBean;
import com.pellebex.designworks.model.net.ApiService;
import com.pellebex.designworks.mvp.contract.GameTaskDetailContract;

import java.util.HashMap;
import java.util.Map;

public class GameTaskDetailPresenter extends BasePresenter<GameTaskDetailContract.GameTaskDetailView> implements GameTaskDetailContract.IGameTaskPresenter {

    public GameTaskDetailPresenter(GameTaskDetailContract.GameTaskDetailView view) {
        super(view);
    }

    @Override
    public void getGameTaskDetail() {
        // The map stays empty but is still passed, because getGameTask takes a parameter map.
        HashMap<String, Object> map = new HashMap<>();

        ApiService apiService = getApiServiceV2(ApiService.class);
        apiService.getGameTask(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<HomeGameDataBean>() {
                    @Override
                    public void onSuccess(HomeGameDataBean gameTaskDto, String msg) {
                        // A null result calls neither success nor error, so the view gets no
                        // callback at all in that case.
                        if (mView != null && gameTaskDto != null) {
                            mView.getGameTaskDetailSuccess(gameTaskDto);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String msg) {
                        if (mView != null) {
                            mView.getGameTaskDetailError(msg);
                        }
                    }
                });
    }

    @Override
    public void getGameTaskDetail2(String pid) {
        Map<String, Object> map = new HashMap<>();
        // The id is sent as given, with no empty check.
        map.put("pid", pid);

        ApiService apiService = getApiServiceV2(ApiService.class);
        apiService.getDesignTask2(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<GameDataBean>() {
                    @Override
                    public void onSuccess(GameDataBean gameTaskDto, String msg) {
                        if (mView != null && gameTaskDto != null) {
                            // This route hands the success callback a GameDataBean rather than the
                            // HomeGameDataBean of the first route, so the view must accept both
                            // types.
                            mView.getGameTaskDetailSuccess(gameTaskDto);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String msg) {
                        if (mView != null) {
                            mView.getGameTaskDetailError(msg);
                        }
                    }
                });
    }
}
