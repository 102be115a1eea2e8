/*
 * Adds a tag for the signed-in account through the V1 API service and reports the outcome to the
 * attached view. The request sends the current account's uid and the tag name under "uid" and
 * "tagname". The result goes to the view's success or error method, and each callback first checks
 * that the view is still attached.
 */
package com.pellebex.common.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.bean.TagGuideDto;
import com.pellebex.common.model.net.ApiService;
import com.pellebex.common.mvp.contract.AddTagContract;

import java.util.HashMap;
import java.util.Map;

public class AddTagPresenter extends BasePresenter<AddTagContract.AddTagView> implements AddTagContract.IAddTagPresenter {

    public AddTagPresenter(AddTagContract.AddTagView view) {
        super(view);
    }

    /**
     * The position is never sent to the server. It is only carried into the success callback, so
     * the view can match the returned tags to the item the tag was added from.
     */
    @Override
    public void addTag(int position, String tagName) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        map.put("tagname", tagName);

        getApiServiceV1(ApiService.class)
                .addTag(map)
                .compose(apply())
                .subscribe(new RequestCallBack<TagGuideDto>() {
                    @Override
                    public void onSuccess(TagGuideDto o, String message) {
                        if (mView != null) {
                            mView.addTagSuccess(position, o.getTags());
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.addTagError(code, message);
                        }
                    }
                });
    }
}
