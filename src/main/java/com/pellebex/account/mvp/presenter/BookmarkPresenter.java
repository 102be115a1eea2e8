/*
 * Loads the current user's bookmarks page by page and deletes a chosen set of them. getBookmark
 * identifies the user by uid, and deleteBookmark sends a session id; both values are read from
 * AccountInfoManager at call time. Deletion builds an IdentityHashMap so that the one key name
 * "ids[]" can appear once per selected bookmark.
 */
package com.pellebex.account.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.dto.ShuQianDto;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.BookmarkContract;
import com.pellebex.common.model.auth.AccountInfoManager;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class BookmarkPresenter extends BasePresenter<BookmarkContract.BookmarkView> implements BookmarkContract.IBookmarkPresenter {
    public BookmarkPresenter(BookmarkContract.BookmarkView mView) {
        super(mView);
    }

    @Override
    public void getBookmark(int page) {
        // A HashMap is enough here because each key appears only once.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        params.put("page", page);
        getApiServiceV1(ApiService.class).getBookmark(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<ShuQianDto>>() {
                    // The list from the server goes to the view unchanged; the page number stays
                    // with the caller.
                    @Override
                    public void onSuccess(List<ShuQianDto> shuQianDtos, String s) {
                        if (mView != null) {
                            mView.getBookmarkSuccess(shuQianDtos);
                        }
                    }

                    @Override
                    public void onFailure(int i, int i1, String s) {
                        if (mView != null) {
                            mView.getBookmarkError(s);
                        }
                    }
                });
    }

    @Override
    public void deleteBookmark(List<ShuQianDto> selectedData) {
        Map<String, Object> params = new IdentityHashMap<>();
        // selectedData must not be null, since size() is called on it. An empty list adds no
        // "ids[]" entries, so the request then carries only the session id. With ids "5" and "9"
        // selected, the map ends up with three entries: two "ids[]" and one "sessionid".
        for (int i=0;i<selectedData.size();i++){
            String id=selectedData.get(i).getId();
            // a new key instance per id, so the IdentityHashMap keeps every "ids[]" entry
            params.put(new String("ids[]"), id);
        }
        params.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        getApiServiceV1(ApiService.class).deleteBookmark(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result, String s) {
                        if (mView != null) {
                            // The response is ignored. The view gets back the selection it
                            // passed in, so it can drop those items locally.
                            mView.deleteBookmarkSuccess(selectedData);
                        }
                    }

                    @Override
                    public void onFailure(int i, int i1, String s) {
                        if (mView != null) {
                            mView.getBookmarkError(s);
                        }
                    }
                });
    }
}
