/*
 * Sends the sign-in request for a chosen mood and reports the outcome to the view. signIn builds
 * the form fields, gets ApiService through getApiServiceV1, applies the base presenter's apply()
 * transformer and subscribes a RequestCallBack. That callback's success branch calls signInSuccess
 * and its failure branch calls signInError with the server's error string.
 */
package com.pellebex.signin.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.signin.model.net.ApiService;
import com.pellebex.signin.mvp.contract.SignInContract;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * @ClassName: SignInPresenter
 */

public class SignInPresenter extends BasePresenter<SignInContract.SignInView> implements SignInContract.ISignInPresenter {

    public SignInPresenter(SignInContract.SignInView signInView) {
        super(signInView);
    }

    @Override
    public void signIn(Object signType) {
        // IdentityHashMap compares keys by reference, not equals; the three distinct literals
        // below still give three form fields.
        Map<String, Object> map = new IdentityHashMap<>();
        map.put("H_name", "xqqiandao");
        map.put("action", "qiandao");
        // The mood id goes out unchanged; SignInActivity passes the 1-based id of the selected
        // item.
        map.put("qdxq", signType);

        getApiServiceV1(ApiService.class)
                .signIn(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        // The view is touched only while mView is non-null. On success the
                        // returned data is ignored and only the signal is passed on.
                        if (null != mView) {
                            mView.signInSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, int errcode, String errstr) {
                        if (null != mView) {
                            mView.signInError(errstr);
                        }
                    }
                });
    }
}
