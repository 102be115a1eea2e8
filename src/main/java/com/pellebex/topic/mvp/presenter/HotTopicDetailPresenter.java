/*
 * Runs four topic detail requests, each as a form POST keyed by the topic's cid: loading a page of
 * the detail, recording a read, following and unfollowing. Every method builds a fresh parameter
 * map, subscribes a RequestCallBack and forwards the outcome to the matching Success or Error
 * method on the view. Calls are neither serialized nor deduplicated here; each call starts its own
 * request and gets its own callback.
 */
package com.pellebex.topic.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.topic.model.dto.HotTopicDetailDto;
import com.pellebex.topic.model.net.ApiService;
import com.pellebex.topic.mvp.contract.HotTopicDetailContract;

import java.util.HashMap;
import java.util.Map;

public class HotTopicDetailPresenter extends BasePresenter<HotTopicDetailContract.HotTopicDetailView> implements HotTopicDetailContract.IHotTopicDetailPresenter {

    public HotTopicDetailPresenter(HotTopicDetailContract.HotTopicDetailView view) {
        super(view);
    }

    @Override
    public void getHotTopicDetail(String cid, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        // page is stored as a boxed Integer and sent as decimal text, so 2 becomes page=2.
        params.put("page", page);
        getApiServiceV2(ApiService.class)
                .topicDetail(params)
                .compose(apply())
                .subscribe(new RequestCallBack<HotTopicDetailDto>() {
                    @Override
                    public void onSuccess(HotTopicDetailDto detailDto, String msg) {
                        // The parsed HotTopicDetailDto goes to the view as is; a null mView means
                        // the view has gone and the result is dropped.
                        if (mView != null) {
                            mView.getHotTopicDetailSuccess(detailDto);
                        }
                    }

                    // Only message is forwarded; code and messageCode are discarded.
                    @Override
                    public void onFailure(int code, int messageCode, String message) {
                        if (mView != null) {
                            mView.getHotTopicDetailError(message);
                        }
                    }
                });
    }

    /**
     * Records a read of the topic; the response body is ignored and the view is told only whether
     * the request succeeded.
     */
    @Override
    public void readTopic(String cid) {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        getApiServiceV2(ApiService.class)
                .readTopic(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object obj, String msg) {
                        if (mView != null) {
                            mView.readTopicSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, int messageCode, String message) {
                        if (mView != null) {
                            mView.readTopicError(message);
                        }
                    }
                });
    }

    /**
     * Follows the topic through FOLLOW_TOPIC. followTopicSuccess carries no data, so any follow
     * state the view shows has to be updated by the view itself.
     */
    @Override
    public void followTopic(String cid) {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        getApiServiceV2(ApiService.class)
                .followTopic(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object obj, String msg) {
                        if (mView != null) {
                            mView.followTopicSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, int messageCode, String message) {
                        if (mView != null) {
                            mView.followTopicError(message);
                        }
                    }
                });
    }

    /**
     * Mirror of followTopic against UN_FOLLOW_TOPIC, with the same cid field and the same
     * success-or-message reporting.
     */
    @Override
    public void unFollowTopic(String cid) {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        getApiServiceV2(ApiService.class)
                .unFollowTopic(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object obj, String msg) {
                        if (mView != null) {
                            mView.unFollowTopicSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, int messageCode, String message) {
                        if (mView != null) {
                            mView.unFollowTopicError(message);
                        }
                    }
                });
    }
}
