/*
 * Deletes one note by id through the v2 API and tells the view whether it worked, passing the
 * failure message on error.
 */
package com.pellebex.designlevel.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.mvp.contract.DeleteNoteContract;

import java.util.HashMap;
import java.util.Map;

public class DeleteNotePresenter extends BasePresenter<DeleteNoteContract.NoteView> implements DeleteNoteContract.INotePresenter {

    public DeleteNotePresenter(final DeleteNoteContract.NoteView view) {
        super(view);
    }

    @Override
    public void deleteNote(String id) {
        Map<String, Object> params = new HashMap<>();
        // The id is sent as given under the key "id"; this presenter does not check it for null or
        // empty.
        params.put("id", id);
        getApiServiceV2(ApiService.class)
                .deleteNote(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        if (mView != null) {
                            // The response body is ignored, so only the fact of success reaches
                            // the view.
                            mView.deleteNoteSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int request, int responseCode, String message) {
                        if (mView != null) {
                            mView.deleteNoteError(message);
                        }
                    }
                });
    }
}
