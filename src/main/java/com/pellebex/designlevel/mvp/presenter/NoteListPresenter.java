/*
 * Fetches the notes of one cid for the signed-in account and hands them to the bound view.
 * getNoteList combines the caller's cid with the uid read from AccountInfoManager at call time. It
 * posts the map through ApiService and forwards either the note list or the failure message.
 */
package com.pellebex.designlevel.mvp.presenter;

import com.cybetix.modulenetwork.http.PageResult;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.model.dto.NoteDto;
import com.pellebex.designlevel.mvp.contract.NoteListContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoteListPresenter extends BasePresenter<NoteListContract.NoteView> implements NoteListContract.INotePresenter {
    public NoteListPresenter(NoteListContract.NoteView mView) {
        super(mView);
    }

    @Override
    public void getNoteList(String cid) {
        Map<String,Object> map = new HashMap<>();
        map.put("cid",cid);
        // The uid is looked up each time a request is built, so a request made after switching
        // accounts carries the new account's uid; this presenter caches none.
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        getApiServiceV2(ApiService.class).getNoteList(map)
                .compose(apply())
                .subscribe(new RequestCallBack<PageResult<List<NoteDto>, PageDto>>() {
                    @Override
                    public void onSuccess(PageResult<List<NoteDto>, PageDto> listPageDtoPageResult, String msg) {
                        if (mView != null) {
                            // Only getData reaches the view; the PageDto paging part of the result
                            // is dropped, so this call yields one list with no paging state.
                            mView.getNoteListSuccess(listPageDtoPageResult.getData());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, int retcode, String msg) {
                        if (mView != null) {
                            mView.getNoteListError(msg);
                        }
                    }
                });
    }
}
