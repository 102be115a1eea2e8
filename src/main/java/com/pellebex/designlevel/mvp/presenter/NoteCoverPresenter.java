/*
 * Loads one page of note covers for the bound view. getNoteCover sends the page number through
 * ApiService. On success it splits the PageResult into its cover list and its PageDto paging data
 * for getNoteCoverSuccess. On failure only the server message reaches getNoteCoverError.
 */
package com.pellebex.designlevel.mvp.presenter;

import com.cybetix.modulenetwork.http.PageResult;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.model.dto.NoteCoverDto;
import com.pellebex.designlevel.mvp.contract.NoteCoverContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoteCoverPresenter extends BasePresenter<NoteCoverContract.NoteCoverView>
    implements NoteCoverContract.INoteCoverPresenter {
    public NoteCoverPresenter(NoteCoverContract.NoteCoverView mView) {
        super(mView);
    }

    @Override
    public void getNoteCover(int page) {
        Map<String,Object> map = new HashMap<>();
        // The page number is sent as given; this presenter does no range check, so the caller and
        // the server decide which value counts as the first page.
        map.put("page",page);
        getApiServiceV2(ApiService.class).noteCover(map)
                .compose(apply())
                .subscribe(new RequestCallBack<PageResult<List<NoteCoverDto>, PageDto>>() {
                    @Override
                    public void onSuccess(PageResult<List<NoteCoverDto>, PageDto> result, String msg) {
                        if (mView != null) {
                            mView.getNoteCoverSuccess(result.getData(),result.getPage());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, int retcode, String msg) {
                        if (mView != null) {
                            mView.getNoteCoverError(msg);
                        }
                    }
                });
    }
}
