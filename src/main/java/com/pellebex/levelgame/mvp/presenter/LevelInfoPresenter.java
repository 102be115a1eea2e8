/*
 * Loads the information for one chapter's level. It calls the same getLevelInfoList endpoint used
 * by LevelInfoListPresenter, always with both "pid" and "id", and keeps only the first element of
 * the returned list.
 */
package com.pellebex.levelgame.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designcommon.model.dto.LevelInfoDto;
import com.pellebex.levelgame.model.net.ApiService;
import com.pellebex.levelgame.mvp.contract.LevelInfoContract;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class LevelInfoPresenter extends BasePresenter<LevelInfoContract.LevelInfoView>
        implements LevelInfoContract.ILevelChapterPresenter {
    public LevelInfoPresenter(LevelInfoContract.LevelInfoView view) {
        super(view);
    }

    @Override
    public void getLevelInfo(String planId, String chapterId) {
        Map<String, Object> params = new IdentityHashMap<>();
        params.put("pid", planId);
        // Unlike LevelInfoListPresenter, the chapter id is sent even when it is null or empty.
        params.put("id", chapterId);
        getApiServiceV2(ApiService.class)
                .<List<LevelInfoDto>>getLevelInfoList(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<LevelInfoDto>>() {
                    @Override
                    public void onSuccess(List<LevelInfoDto> items, String msg) {
                        // Only the first item is passed on; an empty list is reported to the
                        // view through the error method.
                        if (mView != null && !items.isEmpty()) {
                            mView.getLevelInfoSuccess(items.get(0));
                        } else if (mView != null) {
                            // When the list is empty, the server's success message msg, not an
                            // error text, is what reaches getLevelInfoError.
                            mView.getLevelInfoError(msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String errMsg) {
                        if (mView != null) {
                            // Network or server failures report through the same view method as an
                            // empty result, so the view cannot tell the two apart by method alone.
                            mView.getLevelInfoError(errMsg);
                        }
                    }
                });
    }
}
