/*
 * Asks the server to finish a chapter of a plan and passes the GameTaskResultDto, or the error
 * message, to the view. The id is the only input, and both callbacks do nothing once the view has
 * been detached.
 */
package com.pellebex.levelgame.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designworks.model.dto.GameTaskResultDto;
import com.pellebex.levelgame.model.net.ApiService;
import com.pellebex.levelgame.mvp.contract.SaveLevelChapterContract;

import java.util.IdentityHashMap;
import java.util.Map;

public class FinishLevelChapterPresenter extends BasePresenter<SaveLevelChapterContract.FinishLevelChapterView>
        implements SaveLevelChapterContract.IFinishLevelInfoPresenter{
    public FinishLevelChapterPresenter(SaveLevelChapterContract.FinishLevelChapterView view) {
        super(view);
    }

    @Override
    public void finishLevelChapter(String id) {
        // A null or empty id leaves the map empty, so the request goes out with no "pid" parameter
        // at all rather than an empty one.
        Map<String, Object> params = new IdentityHashMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("pid", id);
        }
        getApiServiceV2(ApiService.class)
                .<GameTaskResultDto>finishChapter(params)
                .compose(apply())
                .subscribe(new RequestCallBack<GameTaskResultDto>() {
                    @Override
                    public void onSuccess(GameTaskResultDto items, String msg) {
                        if (mView != null) {
                            // The result object is forwarded as received; the server's message
                            // text is not passed on.
                            mView.finishLevelChapterSuccess(items);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String errMsg) {
                        if (mView != null) {
                            mView.finishLevelChapterError(errMsg);
                        }
                    }
                });
    }
}
