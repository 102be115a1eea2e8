/*
 * Loads another user's label data (OthersBiaoQianDto) through the V1 API service and passes the
 * single result object, or the failure message, to the view. The request carries fixed "sign" and
 * "H_name" entries alongside the caller's uid. Nothing is cached, so each call starts a new
 * request.
 */
package com.pellebex.account.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.dto.OthersBiaoQianDto;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.PersonalLabelContract;

import java.util.HashMap;
import java.util.Map;

public class PersonalLabelPresenter extends BasePresenter<PersonalLabelContract.PersonalLabelView> implements PersonalLabelContract.IPersonalLabelPresenter {

    public PersonalLabelPresenter(PersonalLabelContract.PersonalLabelView view) {
        super(view);
    }


    @Override
    public void getPersonalLabel(String  uid) {
        Map<String,Object>map=new HashMap<>();
        map.put("sign","PERSONAL_LABEL_SIGN_PLACEHOLDER");
        map.put("H_name","credit");
        map.put("uid",uid);
        getApiServiceV1(ApiService.class)
                .getPersonalLabel(map)
                .compose(apply())
                .subscribe(new RequestCallBack<OthersBiaoQianDto>() {
                    @Override
                    public void onSuccess(OthersBiaoQianDto result, String message) {
                        if (mView != null) {
                            // Unlike the list presenters, success delivers one DTO, and it is
                            // forwarded without a null check on the result itself; only the view
                            // is checked.
                            mView.getPersonalLabelSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.getPersonalLabelError(message);
                        }
                    }
                });
    }
}
