/*
 * Lists the user's collected posts through the version-2 API and deletes a chosen set of them,
 * reporting results to the view. Both methods build parameter maps and call the ApiService from
 * getApiServiceV2 through the shared apply() transformer. The list call unwraps a PageResult into
 * data and page info, and the delete call returns the caller's own list on success.
 */
package com.pellebex.account.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.modulenetwork.http.PageResult;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.dto.MyPostDto;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.MyPostCollectionContract;
import com.pellebex.common.model.dto.PageDto;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class MyPostCollectionPresenter extends BasePresenter<MyPostCollectionContract.MyPostCollectionView> implements MyPostCollectionContract.IMyPostCollectionPresenter {
    public MyPostCollectionPresenter(MyPostCollectionContract.MyPostCollectionView view) {
        super(view);
    }

    /**
     * order is always sent as given, even when null. keyword is left out when it is null or "".
     */
    @Override
    public void myPostCollection(int page, String keyword, String order) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("order", order);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        getApiServiceV2(ApiService.class)
                .myPostCollection(map)
                .compose(apply())
                .subscribe(new RequestCallBack<PageResult<List<MyPostDto>, PageDto>>() {

                    @Override
                    public void onSuccess(PageResult<List<MyPostDto>, PageDto> result, String message) {
                        if (mView != null) {
                            mView.myPostCollectionSuccess(result.getData(), result.getPage());
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.myPostCollectionError(message);
                        }
                    }
                });
    }

    /**
     * On success the same removed list is passed back, so the view can drop exactly the posts it
     * asked to delete.
     */
    @Override
    public void deleteCollectedInvitation(List<MyPostDto> removed) {
        // With a HashMap the equal "scid[]" keys would collapse into one. Posts with ids 4 and 9
        // leave three entries: action, scid[]=4 and scid[]=9. An empty list sends only action=del.
        Map<String, Object> map = new IdentityHashMap<>();
        map.put("action", "del");
        // distinct key instances so each id is sent as a separate "scid[]" entry
        for (MyPostDto post : removed) {
            // getId is converted with String.valueOf, so each scid[] value is sent as text.
            map.put(new String("scid[]"), String.valueOf(post.getId()));
        }
        getApiServiceV2(ApiService.class)
                .deleteMyPostCollection(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result, String message) {
                        if (mView != null) {
                            mView.deleteCollectedInvitationSuccess(removed);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.deleteCollectedInvitationError(message);
                        }
                    }
                });
    }
}
