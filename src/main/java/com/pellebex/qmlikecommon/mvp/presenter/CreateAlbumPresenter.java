/*
 * Sends a create-album request carrying the title plus fixed q, do and ajax fields. A success is
 * reported to the view; a failure is reported as an error message, preceded by a VIP notice when
 * the code is 50000.
 */
package com.pellebex.qmlikecommon.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.qmlikecommon.model.net.ApiService;
import com.pellebex.qmlikecommon.mvp.contract.CreateAlbumContract;

import java.util.IdentityHashMap;
import java.util.Map;

public class CreateAlbumPresenter extends BasePresenter<CreateAlbumContract.CreateAlbumView> implements CreateAlbumContract.ICreateAlbumPresenter {

	public CreateAlbumPresenter(CreateAlbumContract.CreateAlbumView view) {
		super(view);
	}
	

	@Override
	public void createAlbum(String title) {
		// The map holds four fixed keys plus the title; the endpoint path in ApiConstant supplies
		// the remaining query parameters.
		Map<String, Object> map = new IdentityHashMap<>();
		map.put("q", "zhuanji");
		map.put("do", "creat");
		map.put("atc_title", title);
		map.put("ajax", "1");
		getApiServiceV1(ApiService.class).createAlbum(map).compose(apply()).subscribe(new RequestCallBack<Object>() {
			@Override
			public void onSuccess(Object o, String message) {
				if (mView != null)
					mView.createAlbumSuccess();
				
			}

			@Override
			public void onFailure(int status, int code, String message) {
				if (mView != null) {
					// With code 50000 the view gets both createAlbumNeedVip and then
					// createAlbumError; any other code gets only the error.
					if (code == 50000)
						mView.createAlbumNeedVip();
					mView.createAlbumError(message);

				}
				
			}
		});
	
	}
}
