/*
 * Reports a finished level and the chosen materials to the server, returning a GameTaskResultDto
 * or the failure's sub-code and message to the view. Each list entry with a parent becomes a
 * "mid[<parent id>]" → mid pair, "skip" is always sent as "1" or "0", and "id" is added only when
 * it is non-empty.
 */
package com.pellebex.levelgame.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designcommon.model.dto.LevelInfoDto;
import com.pellebex.designworks.model.dto.GameTaskResultDto;
import com.pellebex.levelgame.model.net.ApiService;
import com.pellebex.levelgame.mvp.contract.SaveLevelInfoContract;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class SaveLevelInfoPresenter extends BasePresenter<SaveLevelInfoContract.SaveLevelInfoView>
        implements SaveLevelInfoContract.ISaveLevelChapterPresenter {
    public SaveLevelInfoPresenter(SaveLevelInfoContract.SaveLevelInfoView view) {
        super(view);
    }

    @Override
    public void finishLevel(String id, boolean skip, List<LevelInfoDto> dataList) {
        Map<String, Object> params = new IdentityHashMap<>();
        String parentId;
        // dataList must be non-null; an empty list simply sends no "mid" entries.
        for (int i = 0; i < dataList.size(); i++) {
            LevelInfoDto dto = dataList.get(i);
            // Entries without a parent are skipped, so after this check parentId always comes from
            // getParent().getId().
            if (dto.getParent() == null) {
                continue;
            }
            parentId = dto.getParent() == null ? dto.getId() : dto.getParent().getId();

            // A new String per key keeps separate entries in the IdentityHashMap even when two
            // entries share a parent. Example: two entries under parent 3 send mid[3] twice.
            params.put(new String("mid[" + parentId + "]"), dto.getMid());
        }
        params.put("skip", skip ? "1" : "0");
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        getApiServiceV2(ApiService.class)
                .<GameTaskResultDto>finishLevel(params)
                .compose(apply())
                .subscribe(new RequestCallBack<GameTaskResultDto>() {
                    @Override
                    public void onSuccess(GameTaskResultDto items, String msg) {
                        if (mView != null) {
                            mView.finishLevelSuccess(items);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String errMsg) {
                        if (mView != null) {
                            // The sub-code is passed on so the view can react to specific server
                            // results, as CreditLevelGroupPresenter also does.
                            mView.finishLevelError(subCode, errMsg);
                        }
                    }
                });
    }
}
