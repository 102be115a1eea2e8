/*
 * Requests the bookcase ranking list with only a fixed sign parameter and passes the resulting
 * list, or the failure message, to the view. The method takes no arguments and keeps no state, so
 * each call simply fetches the list again.
 */
package com.pellebex.account.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.dto.ShujiaRankDto;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.BookcaseRankContract;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class BookcaseRankPresenter extends BasePresenter<BookcaseRankContract.BookcaseRankView> implements BookcaseRankContract.IBookcaseRankPresenter {
    public BookcaseRankPresenter(BookcaseRankContract.BookcaseRankView mView) {
        super(mView);
    }

    @Override
    public void getBookcaseRank() {
        // IdentityHashMap compares keys by reference; with a single literal key it behaves like an
        // ordinary map here.
        Map<String, Object> params = new IdentityHashMap<>();
        params.put("sign", "YOUR_BOOKCASE_SIGN");

        getApiServiceV1(ApiService.class).bookcaseRank(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<ShujiaRankDto>>() {
                    @Override
                    public void onSuccess(List<ShujiaRankDto> shujiaRankDtos, String s) {
                        if (mView != null) {
                            mView.getBookcaseRankSuccess(shujiaRankDtos);
                        }
                    }

                    // Only the message string reaches the view; the two integer codes are dropped.
                    @Override
                    public void onFailure(int i, int i1, String s) {
                        if (mView != null) {
                            mView.getBookcaseRankError(s);
                        }
                    }
                });
    }
}
