/*
 * Runs the discovery screen's five independent requests and routes each reply to its own view
 * callback. The user-check and ad requests have empty failure handlers, so those failures never
 * reach the view; the three permission and check-in requests report the failure message. Each
 * callback returns early when mView is null.
 */
package com.pellebex.qmlikecommon.mvp.presenter;

import androidx.collection.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.qmlikecommon.model.dto.BookStackADDto;
import com.pellebex.qmlikecommon.model.dto.CalendarPostDto;
import com.pellebex.qmlikecommon.model.dto.CheckUidDto;
import com.pellebex.qmlikecommon.model.dto.RankPermissionDto;
import com.pellebex.qmlikecommon.model.net.ApiService;
import com.pellebex.qmlikecommon.mvp.contract.DiscoveryContract;

import java.util.List;
import java.util.Map;

public class DiscoveryPresenter extends BasePresenter<DiscoveryContract.DiscoveryView> implements DiscoveryContract.IDiscoveryPresenter {

	public DiscoveryPresenter(DiscoveryContract.DiscoveryView view) {
		super(view);
	}



	@Override
	public void getCutOffUid() {
		// The map stays empty, so the request relies only on the fixed query string in its path.
		ArrayMap<String, Object> map = new ArrayMap<>();
		getApiServiceV1(ApiService.class).getCutOffUid(map).compose(apply()).subscribe(new RequestCallBack<CheckUidDto>() {
			@Override
			public void onSuccess(CheckUidDto o, String message) {
				if (mView == null)
					return;
				// o and its ifcheck must be non-null here. For example, ifcheck "0" routes to
				// getCutOffUidOnNewUser, while "1" or any other text routes to
				// getCutOffUidOnOldUser.
				if (o.getIfcheck().equals("0")) {
					mView.getCutOffUidOnNewUser(o);
				}else {
					mView.getCutOffUidOnOldUser(o);
				}

			}

			// Failures are dropped, so the view receives neither user callback.
			@Override
			public void onFailure(int status, int code, String message) {

			}
		});
	}

	@Override
	public void getBookStackAD() {
		Map<String, Object> map = new ArrayMap<>();
		// job=ad is the only field sent for the ad request.
		map.put("job","ad");
		getApiServiceV1(ApiService.class).getBookStackAD(map).compose(apply()).subscribe(new RequestCallBack<BookStackADDto>() {
			@Override
			public void onSuccess(BookStackADDto o, String message) {
				if (mView != null)
					mView.getBookStackADSuccess(o);
			}

			// An ad failure is silent; the view keeps whatever it showed before.
			@Override
			public void onFailure(int status, int code, String message) {

			}
		});
	}

	/**
	 * 获取会员权限
	 * */
	@Override
	public void getRankPermission() {
		
		// No fields are added; the VIP permission request is defined entirely by its path.
		ArrayMap<String, Object> map = new ArrayMap<>();
		getApiServiceV1(ApiService.class).getRankPermission(map).compose(apply()).subscribe(new RequestCallBack<List<RankPermissionDto>>() {
			@Override
			public void onSuccess(List<RankPermissionDto> o, String message) {
				if (mView != null)
					mView.getRankPermissionSuccess(o);
			}

			@Override
			public void onFailure(int status, int code, String message) {
				// Only the message is passed on; status and code are discarded.
				if (mView != null)
					mView.getRankPermissionError(message);
			}
		});
	}

	/**
	 * 签到检测
	 * */
	@Override
	public void calendarPost() {
		// The check-in request also sends an empty map.
		ArrayMap<String, Object> map = new ArrayMap<>();
		getApiServiceV1(ApiService.class).calendarPost(map).compose(apply()).subscribe(new RequestCallBack<CalendarPostDto.DataBean>() {
			@Override
			public void onSuccess(CalendarPostDto.DataBean o, String message) {
				if (mView != null)
					mView.calendarPostSuccess(o);
			}

			@Override
			public void onFailure(int status, int code, String message) {
				if (mView != null)
					mView.calendarPostError(message);
			}
		});
	}

	/**
	 * 老用户发帖权限
	 * */
	@Override
	public void getOldUserRank() {
		// The old-user rank request is sent with an empty map, like getRankPermission, and it also
		// reports only the message on failure.
		ArrayMap<String, Object> map = new ArrayMap<>();
		getApiServiceV1(ApiService.class).getOldUserRank(map).compose(apply()).subscribe(new RequestCallBack<List<RankPermissionDto>>() {
			@Override
			public void onSuccess(List<RankPermissionDto> o, String message) {
				if (mView != null)
					mView.getOldUserRankSuccess(o);
			}

			@Override
			public void onFailure(int status, int code, String message) {
				if (mView != null)
					mView.getOldUserRankError(message);
			}
		});
	}
}
