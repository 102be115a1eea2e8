/*
 * Posts plan decorations and an optional plan id as a form map to the same endpoint the panoramic
 * presenter uses, then tells the view whether it worked. Keys take the form planaddr[mid], each
 * mapped to that DTO's args, and null entries are skipped.
 */
package com.pellebex.designlevel.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.mvp.contract.SavePlanDecoratorContract;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SavePlanDecoratorPresenter2 extends BasePresenter<SavePlanDecoratorContract.SaveDecoratorView>
        implements SavePlanDecoratorContract.ISaveDecoratorPresenter{

    public SavePlanDecoratorPresenter2(SavePlanDecoratorContract.SaveDecoratorView saveDecoratorView) {
        super(saveDecoratorView);
    }

    @Override
    public void saveDecorator(String pid, File file, List<DecorationDto> list) {
        // A HashMap compares key text, so if two DTOs share a mid, for example 3, the later DTO's
        // args replace the earlier ones under planaddr[3].
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            DecorationDto dto = list.get(i);
            if(dto == null){
                continue;
            }
            params.put(new String("planaddr[" + dto.getMid() + "]"), dto.getArgs());
        }
        // plan_id is added only for a non-empty pid; an empty or null pid sends the decorations
        // alone.
        if(!TextUtils.isEmpty(pid)){
            params.put("plan_id", pid);
        }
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
