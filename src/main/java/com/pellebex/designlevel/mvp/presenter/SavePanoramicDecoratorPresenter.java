/*
 * Posts the decorations of a panoramic design as a form map and reports the outcome to the view.
 * Each non-null DTO contributes one addr[mid] entry holding its args.
 */
package com.pellebex.designlevel.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.mvp.contract.SavePlanDecoratorContract;

import java.io.File;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class SavePanoramicDecoratorPresenter extends BasePresenter<SavePlanDecoratorContract.SaveDecoratorView>
        implements SavePlanDecoratorContract.ISaveDecoratorPresenter{

    public SavePanoramicDecoratorPresenter(SavePlanDecoratorContract.SaveDecoratorView saveDecoratorView) {
        super(saveDecoratorView);
    }


    @Override
    public void saveDecorator(String pid, File file, List<DecorationDto> list) {
        // IdentityHashMap compares keys by reference, and each key is built with new String. So
        // two DTOs sharing a mid, say 5, both keep an addr[5] entry instead of the later one
        // replacing the earlier.
        Map<String, Object> params = new IdentityHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            DecorationDto dto = list.get(i);
            if(dto == null){
                continue;
            }
            params.put(new String("addr[" + dto.getMid() + "]"), dto.getArgs());
        }
        // The view is told of success or given the failure message, and only while it is still
        // attached.
        getApiServiceV2(ApiService.class)
                .savePanoramicDecorator(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        if (mView != null) {
                            mView.saveDecoratorSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int status, int code, String msg) {
                        if (mView != null) {
                            mView.saveDecoratorError(msg);
                        }
                    }
                });
    }

}
