/*
 * Fetches one page of a user's albums (Zhuanji items) through the V1 API service and hands the
 * list or the failure message to the view. The request map holds fixed "type" and "q" entries plus
 * the caller's uid and page. The presenter keeps no state between calls, so the caller tracks
 * which page it asked for.
 */
package com.pellebex.account.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.dto.Zhuanji;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.PersonalAlbumContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalAlbumPresenter extends BasePresenter<PersonalAlbumContract.PersonalAlbumView> implements PersonalAlbumContract.IPersonalAlbumPresenter {

    public PersonalAlbumPresenter(PersonalAlbumContract.PersonalAlbumView view) {
        super(view);
    }


    @Override
    public void getPersonalAlbum(String uid,int page) {
        Map<String,Object>map=new HashMap<>();
        map.put("type","1");
        map.put("uid",uid);
        map.put("page",page);
        map.put("q","zhuanji");
        getApiServiceV1(ApiService.class)
                .getPersonalAlbum(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<Zhuanji>>() {
                    @Override
                    public void onSuccess(List<Zhuanji> result, String message) {
                        if (mView != null) {
                            // The callbacks check mView first, so a response that arrives with no
                            // view held is dropped.
                            mView.getPersonalAlbumSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.getPersonalAlbumError(message);
                        }
                    }
                });
    }
}
