/*
 * Fetches one book list for a given filter and delivers it to the view without paging. It calls
 * the same recommend endpoint that BookStackPresenter pages through, but reads the response with a
 * plain RequestCallBack, so only a list comes back and no PageDto.
 */
package com.pellebex.bookstack.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.bookstack.model.dto.BookStackDto;
import com.pellebex.bookstack.model.net.ApiService;
import com.pellebex.bookstack.mvp.contract.SingleBookStackContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleBookStackPresenter extends BasePresenter<SingleBookStackContract.BookStackView> implements SingleBookStackContract.IBookStackPresenter {


    public SingleBookStackPresenter(SingleBookStackContract.BookStackView view) {
        super(view);
    }

    @Override
    public void getBookStack(String type, String filter) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the paged presenter, filter is put even when null or empty, and no page key is
        // sent.
        map.put("filter", filter);
        map.put("sign", "YOUR_SIGN_KEY");

        getApiServiceV1(ApiService.class).getBookStackListForRecommend(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<BookStackDto>>() {
                    @Override
                    public void onSuccess(List<BookStackDto> bookStackDtos, String msg) {
                        // Forwards only while mView is non-null; the success msg is ignored and
                        // only msg is kept on failure.
                        if (mView != null)
                            mView.getBookStackSuccess(bookStackDtos);
                    }

                    @Override
                    public void onFailure(int code, int retCode, String msg) {
                        if (mView != null)
                            mView.getBookStackError(msg);
                    }
                });
    }
}
