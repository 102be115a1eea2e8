/*
 * Saves the decoration choices of a plan by sending every non-null entry's getArgs(false) under
 * the repeated key "addrroom[]", plus "pid" when a plan id is given. The view only learns success
 * or failure. The file argument is not used in the request.
 */
package com.pellebex.levelgame.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designcommon.model.dto.LevelInfoDto;
import com.pellebex.levelgame.model.net.ApiService;
import com.pellebex.levelgame.mvp.contract.SavePlanDecoratorContract;

import java.io.File;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class SavePlanDecoratorPresenter extends BasePresenter<SavePlanDecoratorContract.SaveDecoratorView> implements SavePlanDecoratorContract.ISaveDecoratorPresenter {
    public SavePlanDecoratorPresenter(SavePlanDecoratorContract.SaveDecoratorView view) {
        super(view);
    }

    @Override
    public void saveDecorator(String planId, File file, List<LevelInfoDto> dataList) {
        Map<String, Object> params = new IdentityHashMap<>();
        // dataList must be non-null. Null elements are skipped, and an empty list sends no
        // "addrroom[]" entries.
        for (int i = 0; i < dataList.size(); i++) {
            LevelInfoDto dto = dataList.get(i);
            if (dto == null) {
                continue;
            }
            // a new String instance per entry lets the IdentityHashMap hold the repeated key
            params.put(new String("addrroom[]"), dto.getArgs(false));
        }
        // Without a plan id, the request carries only the decoration entries.
        if (!TextUtils.isEmpty(planId)) {
            params.put("pid", planId);
        }
        getApiServiceV2(ApiService.class)
                .<Object>savePlanDecorator(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object items, String msg) {
                        if (mView != null) {
                            mView.saveDecoratorSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String errMsg) {
                        if (mView != null) {
                            mView.saveDecoratorError(errMsg);
                        }
                    }
                });
    }
}
