/*
 * Builds a form map from a DownloadFile and its book record, then posts it to the cloud bookcase
 * endpoint with job=add. The request callback forwards the outcome to the view as success, or as
 * an error carrying the status and message. Every callback checks mView first, so a reply that
 * arrives with no view attached is dropped.
 */
package com.pellebex.qmlikecommon.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.qmlikecommon.model.dto.DownloadFile;
import com.pellebex.qmlikecommon.model.net.ApiService;
import com.pellebex.qmlikecommon.mvp.contract.AddCloudBookcaseContract;

import java.util.Map;

public class AddCloudBookcasePresenter extends BasePresenter<AddCloudBookcaseContract.AddCloudBookcaseView> implements AddCloudBookcaseContract.IAddCloudBookcasePresenter {

	public AddCloudBookcasePresenter(AddCloudBookcaseContract.AddCloudBookcaseView view) {
		super(view);
	}

	@Override
	public void addCloudBookcase(DownloadFile file, String type) {
		Map<String, Object> map = new ArrayMap<>();
		map.put("job", "add");
		// file.book must be non-null, since cid, aid and name are all read from it.
		map.put("cid", file.book.cid);
		map.put("aid", file.book.aid);
		// pathid is always sent as "1", whatever the file.
		map.put("pathid", "1");
		map.put("name", file.book.bookName);
		map.put("type", type);
		// The size is sent as the result of FileManager.getFormatSize, not as the raw value from
		// file.getSize().
		map.put("size", FileManager.getInstance().getFormatSize(file.getSize(), 2));
		getApiServiceV1(ApiService.class).addAndDeleteCloudBookcase(map).compose(apply()).subscribe(new RequestCallBack<Object>() {
			@Override
			public void onSuccess(Object o, String message) {
				// Logs the raw response at error level under the tag TAG before notifying the
				// view.
				QLog.e("TAG", o);
				if (mView != null)
					mView.addCloudBookcaseSuccess();
			}

			@Override
			public void onFailure(int status, int code, String message) {
				// Forwards status, not code, as the error code the view sees.
				if (mView != null)
					mView.addCloudBookcaseError(status, message);
			}
		});
	
	}
}
