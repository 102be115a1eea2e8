/*
 * Saves the zoom of one decorator on the server. saveDecorator posts the mid string and an
 * index-named zoom value through ApiService and never reads the response body. It then calls
 * saveDecoratorSuccess or saveDecoratorError on the bound view.
 */
package com.pellebex.designlevel.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.mvp.contract.SaveDecoratorContract;

import java.util.IdentityHashMap;

public class SaveDecoratorPresenter extends BasePresenter<SaveDecoratorContract.SaveDecoratorView>
    implements SaveDecoratorContract.ISaveDecoratorPresenter{
    public SaveDecoratorPresenter(SaveDecoratorContract.SaveDecoratorView mView) {
        super(mView);
    }

    @Override
    public void saveDecorator(String midStr, int index, float zoom) {
        // The two keys always differ in text, so this IdentityHashMap holds two entries just as a
        // HashMap would.
        IdentityHashMap<String, Object> param = new IdentityHashMap<>();
        param.put("mid",midStr);
        // The zoom key is built from index, so index 2 with zoom 1.5 sends "zoom2" with value 1.5;
        // each call sends exactly one zoom key alongside mid.
        param.put("zoom"+index,zoom);
        getApiServiceV2(ApiService.class).saveDecorator(param)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        if (mView != null) {
                            mView.saveDecoratorSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, int retcode, String msg) {
                        if (mView != null) {
                            mView.saveDecoratorError(msg);
                        }
                    }
                });
    }
}
