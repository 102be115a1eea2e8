/*
 * Sends a new topic's name and content to the server and hands the outcome to the create-topic
 * view.
 */
package com.pellebex.topic.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.topic.model.net.ApiService;
import com.pellebex.topic.mvp.contract.CreateTopicContract;

import java.util.HashMap;
import java.util.Map;

public class CreateTopicPresenter extends BasePresenter<CreateTopicContract.CreateTopicView> implements CreateTopicContract.ICreateTopicPresenter {

    public CreateTopicPresenter(CreateTopicContract.CreateTopicView view) {
        super(view);
    }

    @Override
    public void createTopic(String typeName, String typeContent) {
        Map<String, Object> params = new HashMap<>();
        params.put("typename", typeName);
        params.put("typecontent", typeContent);
        getApiServiceV2(ApiService.class)
                .createTopic(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object obj, String msg) {
                        // mView may be null by the time the response arrives; the result is then
                        // dropped and the view gets no callback.
                        if (mView != null) {
                            mView.createTopicSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, int messageCode, String message) {
                        if (mView != null) {
                            mView.createTopicError(message);
                        }
                    }
                });
    }
}
