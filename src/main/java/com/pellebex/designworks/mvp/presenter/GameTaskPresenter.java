/*
 * Loads game task lists from three endpoints and passes on the parts each view callback needs.
 * getGameTaskList pages one list through getGameTaskListApi. getGameTaskList2 pages another list
 * by a finish value with a fixed outlimit. getCurrentTaskPage sends getdoing 1 and forwards only
 * the result's doing value. No state is kept between calls.
 */
package com.pellebex.designworks.mvp.presenter;

import com.cybetix.modulenetwork.http.JsonResult;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designworks.model.dto.EntrustGameTaskDto;
import com.pellebex.designworks.model.dto.HomeGameTaskDto;
import com.pellebex.designworks.model.net.ApiService;
import com.pellebex.designworks.mvp.contract.GameTaskContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GameTaskPresenter extends BasePresenter<GameTaskContract.GameTaskView> implements GameTaskContract.IGameTaskPresenter {

    public GameTaskPresenter(GameTaskContract.GameTaskView view) {
        super(view);
    }

    @Override
    public void getGameTaskList(int page) {
        // The observable is built by getGameTaskListApi and only composed and subscribed here. The
        // list and the page value are split out of the result for the view.
        getGameTaskListApi(page)
                .compose(this.apply())
                .subscribe(new RequestCallBack<HomeGameTaskDto>() {
                    @Override
                    public void onSuccess(HomeGameTaskDto gameTaskDto, String msg) {
                        // A null result is ignored without any callback.
                        if (mView != null && gameTaskDto != null) {
                            mView.getGameTaskSuccess(gameTaskDto.getData(), gameTaskDto.getPage());
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String msg) {
                        if (mView != null) {
                            mView.getGameTaskError(msg);
                        }
                    }
                });
    }

    private Observable<JsonResult<HomeGameTaskDto>> getGameTaskListApi(int page) {
        Map<String, Object> map = new HashMap<>();
        // Only the page number is sent, with no outlimit, unlike getGameTaskList2.
        map.put("page", page);
        ApiService apiService = getApiServiceV2(ApiService.class);
        return apiService.getDesignTaskList(map);
    }

    @Override
    public void getGameTaskList2(int page, int finish) {
        Map<String, Object> map = new HashMap<>();
        // outlimit is always 20, whatever the caller wants, while page and finish are forwarded
        // unchanged.
        map.put("outlimit", 20);
        map.put("page", page);
        map.put("finish", finish);

        ApiService apiService = getApiServiceV2(ApiService.class);
        apiService.getDesignTaskList2(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<EntrustGameTaskDto>() {
                    @Override
                    public void onSuccess(EntrustGameTaskDto gameTaskDto, String msg) {
                        if (mView != null && gameTaskDto != null) {
                            // The list and its page both come from the same EntrustGameTaskDto, so
                            // the view gets them together or not at all.
                            mView.getGameTaskListSuccess2(gameTaskDto.getData(), gameTaskDto.getPage());
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String msg) {
                        if (mView != null) {
                            mView.getGameTaskListError2(msg);
                        }
                    }
                });
    }

    @Override
    public void getCurrentTaskPage() {
        Map<String, Object> map = new HashMap<>();
        // Only getdoing 1 is sent, with no page.
        map.put("getdoing", 1);

        ApiService apiService = getApiServiceV2(ApiService.class);
        apiService.getCurrentTaskPage(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<EntrustGameTaskDto>() {
                    @Override
                    public void onSuccess(EntrustGameTaskDto gameTaskDto, String msg) {
                        if (mView != null && gameTaskDto != null) {
                            mView.getCurrentTaskPage(gameTaskDto.getDoing());
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String msg) {
                        // Failure here reuses getGameTaskListError2, so the view cannot tell this
                        // error apart from one raised by getGameTaskList2.
                        if (mView != null) {
                            mView.getGameTaskListError2(msg);
                        }
                    }
                });
    }
}
