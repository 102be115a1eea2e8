/*
 * Loads one page of the users who liked a bookcase and hands the list, or the failure message, to
 * the view. The request is built from the caller's uid and page plus a fixed sign value. It is
 * sent through getApiServiceV1 and apply() and answered by one RequestCallBack.
 */
package com.pellebex.account.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.dto.ShujiaLikeDto;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.BookcaseLikerContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookcaseLikerPresenter extends BasePresenter<BookcaseLikerContract.BookcaseLikerView> implements BookcaseLikerContract.IBookcaseLikerPresenter {
    public BookcaseLikerPresenter(BookcaseLikerContract.BookcaseLikerView mView) {
        super(mView);
    }

    @Override
    public void getLiker(String mUid, int page) {
        Map<String, Object> params = new HashMap<>();
        // The key is the literal "mUid", spelled like the Java parameter rather than the "uid" key
        // used by the other requests here.
        params.put("mUid", mUid);
        // page is boxed and sent as given. The callback does not record which page a result
        // belongs to, so matching results to requests is left to the view.
        params.put("page", page);
        params.put("sign", "YOUR_BOOKCASE_SIGN");
        getApiServiceV1(ApiService.class).shujiaBelike(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<ShujiaLikeDto>>() {
                    @Override
                    public void onSuccess(List<ShujiaLikeDto> shujiaLikeDto, String s) {
                        if (mView != null) {
                            mView.getLikerSuccess(shujiaLikeDto);
                        }
                    }

                    @Override
                    public void onFailure(int i, int i1, String s) {
                        if (mView != null) {
                            mView.getLikerError(s);
                        }
                    }
                });
    }
}
