/*
 * Implements the work-detail requests. Each network method asks a private helper for its
 * Observable; the helper fills a HashMap keyed by pid and calls the matching v2 ApiService
 * endpoint. The method then applies the shared apply() transformer and subscribes a
 * RequestCallBack that passes success or the failure message to the view while mView is set.
 * saveHistory works differently: it writes a history row straight to the local database with no
 * network call and no view callback.
 */
package com.pellebex.designworks.mvp.presenter;

import com.cybetix.modulenetwork.http.JsonResult;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designdatabase.model.db.DbManager;
import com.pellebex.designdatabase.model.db.entity.DesignHistoryEntity;
import com.pellebex.designworks.model.dto.DecorationCommentDto;
import com.pellebex.designworks.model.net.ApiService;
import com.pellebex.designworks.mvp.contract.DecorationWorkDetailContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class DecorationWorkDetailPresenter extends BasePresenter<DecorationWorkDetailContract.DecorationWorkDetailView> implements DecorationWorkDetailContract.IDecorationWorkDetailPresenter {
    public DecorationWorkDetailPresenter(DecorationWorkDetailContract.DecorationWorkDetailView view) {
        super(view);
    }

    @Override
    public void getComment(String pid, int page) {
        // On success, the data list and the PageDto are read separately from the
        // DecorationCommentDto and passed to the view as two arguments.
        getCommentApi(pid, page).compose(apply()).subscribe(new RequestCallBack<DecorationCommentDto>() {
            @Override
            public void onSuccess(DecorationCommentDto commentDto, String message) {
                // mView may be null by the time the response arrives. In that case the result is
                // discarded, and every callback in this class follows the same pattern.
                if (mView != null) {
                    mView.getCommentSuccess(commentDto.getData(), commentDto.getPage());
                }
            }

            @Override
            public void onFailure(int code, int msgCode, String msg) {
                if (mView != null) {
                    mView.getCommentError(msg);
                }
            }
        });
    }

    /**
     * The page goes into the map as an Integer, not as a String, next to the pid.
     */
    private Observable<JsonResult<DecorationCommentDto>> getCommentApi(String pid, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        params.put("page", page);
        ApiService apiService = getApiServiceV2(ApiService.class);
        return apiService.getDesignCommentList(params);
    }

    @Override
    public void replyDecorationWork(String pid, String reply) {
        getReplyApi(pid, reply).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object object, String msg) {
                if (mView != null) {
                    mView.replyDecorationWorkSuccess();
                }
            }

            @Override
            public void onFailure(int code, int msgCode, String msg) {
                if (mView != null) {
                    mView.replyDecorationWorkError(msg);
                }
            }
        });
    }

    /**
     * The reply text is sent under the key content, not under reply.
     */
    private Observable<JsonResult<Object>> getReplyApi(String pid, String reply) {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        params.put("content", reply);
        ApiService apiService = getApiServiceV2(ApiService.class);
        return apiService.replyDesignDecorationWork(params);
    }

    @Override
    public void digDecorationWork(String pid) {
        getDigApi(pid).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object object, String msg) {
                if (mView != null) {
                    // Dig is the only success path here that forwards the server message to the
                    // view.
                    mView.digDecorationWorkSuccess(msg);
                }
            }

            @Override
            public void onFailure(int code, int msgCode, String msg) {
                if (mView != null) {
                    mView.digDecorationWorkError(msg);
                }
            }
        });
    }

    /**
     * The body carries only pid; dig, delete and collect all build the same one-key map and differ
     * only in the endpoint they call.
     */
    private Observable<JsonResult<Object>> getDigApi(String pid) {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        ApiService apiService = getApiServiceV2(ApiService.class);
        return apiService.digDesignDecorationWork(params);
    }

    @Override
    public void deleteDecorationWork(String pid) {
        // Success passes nothing back. The view has to update its own state after the work is
        // deleted.
        getDeleteApi(pid).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object object, String msg) {
                if (mView != null) {
                    mView.deleteDecorationWorkSuccess();
                }
            }

            @Override
            public void onFailure(int code, int msgCode, String msg) {
                if (mView != null) {
                    mView.deleteDecorationWorkError(msg);
                }
            }
        });
    }

    private Observable<JsonResult<Object>> getDeleteApi(String pid) {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        ApiService apiService = getApiServiceV2(ApiService.class);
        return apiService.deleteDesignDecorationWork(params);
    }

    @Override
    public void collectDecorationWork(String pid) {
        // The collect request has no flag for collect versus uncollect; the body holds pid alone.
        getCollectApi(pid).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object object, String msg) {
                if (mView != null) {
                    mView.collectDecorationWorkSuccess();
                }
            }

            @Override
            public void onFailure(int code, int msgCode, String msg) {
                if (mView != null) {
                    mView.collectDecorationWorkError(msg);
                }
            }
        });
    }

    private Observable<JsonResult<Object>> getCollectApi(String pid) {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        ApiService apiService = getApiServiceV2(ApiService.class);
        return apiService.collectDesignDecorationWork(params);
    }

    @Override
    public void saveHistory(String pid, String title) {
        // Each call builds a new entity, and createTime comes from the device clock in
        // milliseconds at the moment of the call.
        DesignHistoryEntity entity = new DesignHistoryEntity();
        entity.setCreateTime(System.currentTimeMillis());
        entity.setTitle(title);
        entity.setPid(pid);
        // The insert runs synchronously on the calling thread through the shared DbManager
        // session. No callback or result reaches the view.
        DbManager.getInstance().getDaoSession().getDesignHistoryEntityDao().insert(entity);
    }
}
