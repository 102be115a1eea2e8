/*
 * Sends a credit request for one level group and reports the outcome to the view. An empty planId
 * selects the finishDesignTaskCredit endpoint and any other value selects creditLevelGroup; both
 * receive the same two parameters. On success the passed LevelInfoDto is changed in place before
 * the view is told, and a failure passes the server sub-code along with the message.
 */
package com.pellebex.levelgame.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.drawerlib.item.BaseItem;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designcommon.model.dto.LevelInfoDto;
import com.pellebex.levelgame.model.net.ApiService;
import com.pellebex.levelgame.mvp.contract.CreditLevelGroupContract;

import java.util.IdentityHashMap;
import java.util.Map;

public class CreditLevelGroupPresenter extends BasePresenter<CreditLevelGroupContract.CreditLevelGroupView>
        implements CreditLevelGroupContract.ICreditLevelGroupPresenter {
    public CreditLevelGroupPresenter(CreditLevelGroupContract.CreditLevelGroupView view) {
        super(view);
    }

    @Override
    public void creditLevelGroup(String planId, String chapterId, final BaseItem<LevelInfoDto> baseItem, final LevelInfoDto levelInfo) {
        // IdentityHashMap compares keys by reference, but the two literal keys are distinct
        // strings, so here it acts like an ordinary map.
        Map<String, Object> params = new IdentityHashMap<>();
        params.put("id", chapterId);
        params.put("cgid", levelInfo.getId());
        (TextUtils.isEmpty(planId)
                ? getApiServiceV2(ApiService.class).<Object>finishDesignTaskCredit(params)
                : getApiServiceV2(ApiService.class).<Object>creditLevelGroup(params))
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object items, String msg) {
                        if (mView != null) {
                            // The view gets back the same levelInfo instance the caller passed in,
                            // now with cgcredit set to "0". If the view is already gone, the
                            // object is left unchanged.
                            levelInfo.setCgcredit("0");
                            mView.creditLevelGroupSuccess(baseItem, levelInfo);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String errMsg) {
                        if (mView != null) {
                            mView.creditLevelGroupError(subCode, errMsg);
                        }
                    }
                });
    }
}
