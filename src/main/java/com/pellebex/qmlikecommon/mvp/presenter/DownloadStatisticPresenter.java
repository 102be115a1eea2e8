/*
 * Reports a download to the server by posting the item's aid and cid=2 through the same endpoint
 * that adds files to the cloud bookcase. Success hands the original item back to the view. On
 * failure, status 50000 goes to the VIP callback and any other status goes to the error callback.
 */
package com.pellebex.qmlikecommon.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.qmlikecommon.model.dto.IStatisticDownload;
import com.pellebex.qmlikecommon.model.net.ApiService;
import com.pellebex.qmlikecommon.mvp.contract.DownloadStatisticContract;

import java.util.Map;

public class DownloadStatisticPresenter extends BasePresenter<DownloadStatisticContract.DownloadStatisticView> implements DownloadStatisticContract.IDownloadStatisticPresenter {

	public DownloadStatisticPresenter(DownloadStatisticContract.DownloadStatisticView view) {
		super(view);
	}

	@Override
	public void statisticDownloadCount(IStatisticDownload bookList) {
		Map<String, Object> map = new ArrayMap<>();
		// aid is the only value taken from the item; cid is fixed.
		map.put("aid", bookList.getAid());
		map.put("cid", "2");
		// Unlike AddCloudBookcasePresenter, this request sends no job field.
		getApiServiceV1(ApiService.class).addAndDeleteCloudBookcase(map).compose(apply()).subscribe(new RequestCallBack<Object>() {
			@Override
			public void onSuccess(Object o, String message) {
				QLog.e("TAG", o);
				// The view receives the item that was passed in, not the server response, which is
				// only logged.
				if (mView != null)
					mView.statisticDownloadCountSuccess(bookList);
			}

			@Override
			public void onFailure(int status, int code, String message) {
				if (mView != null)
				if (status == 50000) {
					mView.statisticDownloadNeedVip(status, message);
				}else
					mView.statisticDownloadCountError(status, message);
			}
		});
	
	}
}
