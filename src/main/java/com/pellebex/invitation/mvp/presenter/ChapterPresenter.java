/*
 * Requests one page of chapters for a thread id through the V1 service. The Article list or the
 * error message is forwarded to the view, guarded by a null check on mView.
 */
package com.pellebex.invitation.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.invitation.model.dto.Article;
import com.pellebex.invitation.model.net.ApiService;
import com.pellebex.invitation.mvp.contract.ChapterContract;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ChapterPresenter extends BasePresenter<ChapterContract.ChapterView> implements ChapterContract.IChapterPresenter {
    public ChapterPresenter(ChapterContract.ChapterView view) {
        super(view);
    }

    @Override
    public void getChapters(int tid, int page) {
        // IdentityHashMap compares keys by reference. The two different literals therefore give
        // two entries, while a repeated put with the same literal replaces the earlier value.
        Map<String, Object> param = new IdentityHashMap<>();
        // tid is turned into text the same way as page, so tid 15 is sent as tid=15.
        param.put("tid", String.valueOf(tid));
        // The page goes out as text. For example, page 2 is sent as page=2.
        param.put("page", String.valueOf(page));
        // GET_CHAPTERS already carries from and oauth in its query string. The map adds tid and
        // page as form fields in the body.
        getApiServiceV1(ApiService.class)
                .getChapters(param)
                .compose(this.apply())
                .subscribe(new RequestCallBack<List<Article>>() {
                    @Override
                    public void onSuccess(List<Article> result, String message) {
                        if (mView != null) {
                            mView.getChaptersSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String errorMessage) {
                        if (mView != null) {
                            mView.getChaptersError(errorMessage);
                        }
                    }
                });
    }
}
