/*
 * Requests one page of the topic list, filtered by type, and passes the HotTopicDto or an error
 * message to the list view.
 */
package com.pellebex.topic.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.topic.model.dto.HotTopicDto;
import com.pellebex.topic.model.net.ApiService;
import com.pellebex.topic.mvp.contract.HotTopicContract;

import java.util.HashMap;
import java.util.Map;

public class HotTopicPresenter extends BasePresenter<HotTopicContract.HotTopicView> implements HotTopicContract.IHotTopicPresenter {

    public HotTopicPresenter(HotTopicContract.HotTopicView view) {
        super(view);
    }

    @Override
    public void getHotTopicList(int page, int type) {
        // Both ints are boxed into the map and sent as decimal text, and the type argument goes
        // out under the name typeid; for example, page 1 and type 3 send page=1&typeid=3.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("typeid", type);
        getApiServiceV2(ApiService.class)
                .getHotTopicList(params)
                .compose(apply())
                .subscribe(new RequestCallBack<HotTopicDto>() {
                    @Override
                    public void onSuccess(HotTopicDto hotTopicDto, String msg) {
                        // The dto is passed on unchanged, so its data list may still be null. A
                        // null mView means the view has gone, and the response is then dropped.
                        if (mView != null) {
                            mView.getHotTopicListSuccess(hotTopicDto);
                        }
                    }

                    @Override
                    public void onFailure(int code, int messageCode, String message) {
                        if (mView != null) {
                            mView.getHotTopicListError(message);
                        }
                    }
                });
    }
}
