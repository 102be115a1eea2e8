/*
 * Loads the chapter list for a plan and passes it to the view, or passes the error message on
 * failure.
 */
package com.pellebex.levelgame.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.levelgame.model.dto.LevelChapterDto;
import com.pellebex.levelgame.model.net.ApiService;
import com.pellebex.levelgame.mvp.contract.LevelChapterContract;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class LevelChapterPresenter extends BasePresenter<LevelChapterContract.LevelChapterView>
        implements LevelChapterContract.ILevelInfoPresenter {
    public LevelChapterPresenter(LevelChapterContract.LevelChapterView view) {
        super(view);
    }

    @Override
    public void getLevelChapters(String planId) {
        Map<String, Object> params = new IdentityHashMap<>();
        // planId is stored as given, even when null or empty, so "pid" is always present in the
        // request.
        params.put("pid", planId);
        getApiServiceV2(ApiService.class)
                .<List<LevelChapterDto>>getLevelChapters(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<LevelChapterDto>>() {
                    @Override
                    public void onSuccess(List<LevelChapterDto> items, String msg) {
                        if (mView != null) {
                            // The list is forwarded unchanged, so an empty list still counts as
                            // success. Nothing is delivered if the view is already detached.
                            mView.getLevelChaptersSuccess(items);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String errMsg) {
                        if (mView != null) {
                            mView.getLevelChaptersError(errMsg);
                        }
                    }
                });
    }
}
