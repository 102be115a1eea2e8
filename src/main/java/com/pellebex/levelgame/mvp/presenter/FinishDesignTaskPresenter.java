/*
 * Builds the finish request for a design task plan and hands the resulting GameTaskResultDto, or
 * the error text, to the view. The plan id goes under "pid", "skip" is sent as "1" only when skip
 * is true, and each level contributes at most one "mid[<level id>]" entry taken from its matter
 * list.
 */
package com.pellebex.levelgame.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designcommon.model.dto.LevelInfoDto;
import com.pellebex.designworks.model.dto.GameTaskResultDto;
import com.pellebex.designworks.model.net.ApiService;
import com.pellebex.levelgame.mvp.contract.FinishDesignTaskContract;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class FinishDesignTaskPresenter extends BasePresenter<FinishDesignTaskContract.FinishDesignTaskView>
        implements FinishDesignTaskContract.IFinishDesignTaskPresenter {
    public FinishDesignTaskPresenter(FinishDesignTaskContract.FinishDesignTaskView view) {
        super(view);
    }

    @Override
    public void finishTask(Object planId, List<LevelInfoDto> dataList, boolean skip) {
        // Keys are matched by identity, so each newly built "mid[...]" string is its own entry.
        // Two levels with the same id therefore both stay in the map instead of one overwriting
        // the other.
        Map<String, Object> params = new IdentityHashMap<>();
        params.put("pid", planId);
        if (skip){
            params.put("skip", "1");
        }
        if (dataList != null && !dataList.isEmpty()) {
            for (LevelInfoDto dto : dataList) {
                if (dto.getMatter() != null) {
                    LevelInfoDto item = null;
                    // The loop has no break, so the last matter entry with a non-null item wins.
                    // Example: level 7 with matter [a (no item), b, c], where b and c both have
                    // items, yields mid[7] = c.getMid().
                    for (LevelInfoDto dto1 : dto.getMatter()) {
                        if (dto1.getItem() != null) {
                            item = dto1;
                        }
                    }
                    // A level with a null matter list, or with no matter entry that has an item,
                    // adds no key.
                    if (item != null) {
                        params.put(new String("mid[" + dto.getId() + "]"), item.getMid());
                    }
                }
            }
        }
        getApiServiceV2(ApiService.class)
                .<GameTaskResultDto>finishDesignTask(params)
                .compose(apply())
                .subscribe(new RequestCallBack<GameTaskResultDto>() {
                    @Override
                    public void onSuccess(GameTaskResultDto items, String msg) {
                        if (mView != null) {
                            mView.finishSuccess(items);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String errMsg) {
                        if (mView != null) {
                            mView.finishError(errMsg);
                        }
                    }
                });
    }
}
