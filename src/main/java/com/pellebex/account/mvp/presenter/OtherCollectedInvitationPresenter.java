/*
 * Builds request maps for two calls about collected posts and reports each outcome to the view:
 * deleting a list of collections through the V2 API service, and fetching one page of another
 * user's collections through the V1 service. Both calls follow the same path. Each fills a map,
 * passes it to an ApiService method, composes with apply() and subscribes a RequestCallBack whose
 * success and failure branches forward to matching view methods. A response that arrives while
 * mView is null is dropped without notice.
 */
package com.pellebex.account.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.dto.CollectInvitation;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.OtherCollectedInvitationContract;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class OtherCollectedInvitationPresenter extends BasePresenter<OtherCollectedInvitationContract.OtherCollectedInvitationView> implements OtherCollectedInvitationContract.IOtherCollectedInvitationPresenter {

    public OtherCollectedInvitationPresenter(OtherCollectedInvitationContract.OtherCollectedInvitationView view) {
        super(view);
    }


    @Override
    public void deleteCollectedInvitation(List<CollectInvitation> removed) {
        Map<String, Object> params = new IdentityHashMap<>();
        params.put("action", "del");
        for (CollectInvitation item:removed
             ) {
            
        }

        getApiServiceV2(ApiService.class)
                .deleteMyPostCollection(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result, String message) {
                        if (mView != null) {
                            // On success the view receives the same list the caller passed in, not
                            // anything from the server, so it can remove exactly those items; the
                            // Object result is ignored.
                            mView.deleteCollectedInvitationSuccess(removed);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            // Only the message reaches the view; the failure type and code are
                            // discarded.
                            mView.deleteCollectedInvitationError(message);
                        }
                    }
                });
    }


    /**
     * uid is sent as the single "uid" value, and page is sent unchanged as a boxed int.
     */
    @Override
    public void getCollectedInvitation(String uid,int page) {
       // Unlike the delete call, this request goes through the V1 service, with three fixed
       // entries beside page and uid.
       Map<String,Object> map=new HashMap<>();
       map.put("q","collection");
       map.put("a","list");
       map.put("type","postfavor");
       map.put("page",page);
       map.put("uid",uid);
        getApiServiceV1(ApiService.class)
                .otherPostCollection(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<CollectInvitation>>() {
                    @Override
                    public void onSuccess(List<CollectInvitation> result, String message) {
                        if (mView != null) {
                            // The list is forwarded as received; the presenter keeps no page
                            // state, so combining pages is left to the view.
                            mView.getCollectedInvitationSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.getCollectedInvitationError(message);
                        }
                    }
                });
    }

}
