/*
 * Posts a collect request for one post, identified by its id and the current account's uid. The
 * result is relayed to the view as success, or as an error carrying the status and message. Each
 * callback skips the view when mView is null.
 */
package com.pellebex.qmlikecommon.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.qmlikecommon.model.net.ApiService;
import com.pellebex.qmlikecommon.mvp.contract.CollectPostContract;

import java.util.Map;

public class CollectPostPresenter extends BasePresenter<CollectPostContract.CollectPostView> implements CollectPostContract.ICollectPostPresenter {

	public CollectPostPresenter(CollectPostContract.CollectPostView view) {
		super(view);
	}

	@Override
	public void collectPost(String id) {
		Map<String, Object> map = new ArrayMap<>();
		map.put("id", id);
		// The uid is read at call time from AccountInfoManager, so it reflects whichever account
		// is current when collectPost runs.
		map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
		getApiServiceV1(ApiService.class).collectTieZi(map).compose(apply()).subscribe(new RequestCallBack<Object>() {
			@Override
			public void onSuccess(Object o, String message) {
				if (mView != null)
					mView.collectPostSuccess();
			}

			@Override
			public void onFailure(int status, int code, String message) {
				// The status argument, not code, reaches the view.
				if (mView != null)
					mView.collectPostError(status, message);
			}
		});
	
	}
}
