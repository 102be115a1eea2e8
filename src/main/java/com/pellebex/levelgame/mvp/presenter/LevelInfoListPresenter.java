/*
 * Fetches the list of levels for a plan, optionally narrowed by a chapter id, and reports it to
 * the view. The init flag is never sent to the server; it is only echoed back to
 * getLevelInfoListSuccess along with the items.
 */
package com.pellebex.levelgame.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designcommon.model.dto.LevelInfoDto;
import com.pellebex.levelgame.model.net.ApiService;
import com.pellebex.levelgame.mvp.contract.LevelInfoListContract;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class LevelInfoListPresenter extends BasePresenter<LevelInfoListContract.LevelInfoListView>
        implements LevelInfoListContract.ILevelChapterListPresenter {
    public LevelInfoListPresenter(LevelInfoListContract.LevelInfoListView view) {
        super(view);
    }

    @Override
    public void getLevelInfoList(final boolean init, String planId, String id) {
        Map<String, Object> params = new IdentityHashMap<>();
        params.put("pid", planId);
        // id is optional. Without it only "pid" is sent, while "pid" itself is always added, even
        // if empty.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        getApiServiceV2(ApiService.class)
                .<List<LevelInfoDto>>getLevelInfoList(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<LevelInfoDto>>() {
                    @Override
                    public void onSuccess(List<LevelInfoDto> items, String msg) {
                        if (mView != null) {
                            // init comes from the enclosing call, which is why it is declared
                            // final for the anonymous callback.
                            mView.getLevelInfoListSuccess(init, items);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String errMsg) {
                        if (mView != null) {
                            mView.getLevelInfoListError(errMsg);
                        }
                    }
                });
    }
}
