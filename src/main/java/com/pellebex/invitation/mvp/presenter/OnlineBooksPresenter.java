/*
 * Loads the online book entries for an aid through the V1 service. On success it passes the
 * response's aid and path list to the view, and on failure only the error message.
 */
package com.pellebex.invitation.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.invitation.model.dto.OnlineBooksDto;
import com.pellebex.invitation.model.net.ApiService;
import com.pellebex.invitation.mvp.contract.OnlineBooksContract;

import java.util.HashMap;
import java.util.Map;

public class OnlineBooksPresenter extends BasePresenter<OnlineBooksContract.OnlineBooksView> implements OnlineBooksContract.IOnlineBooksPresenter {
    public OnlineBooksPresenter(OnlineBooksContract.OnlineBooksView view) {
        super(view);
    }

    @Override
    public void getBooks(String aid) {
        Map<String, Object> map = new HashMap<>();
        // sign travels in the form body here, since the GET_BOOKS path carries no query string.
        map.put("sign", "5931d5c5ab94cec924d7951d128307c1");
        map.put("aid", aid);
        getApiServiceV1(ApiService.class)
                .getBooks(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<OnlineBooksDto>() {
                    @Override
                    public void onSuccess(OnlineBooksDto data, String message) {
                        if (mView != null) {
                            // The view receives the aid read from the response, not the aid
                            // argument, along with that response's path list.
                            mView.getBooksSuccess(data.getAid(), data.getPathDb());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String errorMessage) {
                        if (mView != null) {
                            mView.getBooksError(errorMessage);
                        }
                    }
                });
    }
}
