/*
 * Defines the download-count call and its three view outcomes. A failure goes to either the VIP
 * callback or the error callback, depending on the status.
 */
package com.pellebex.qmlikecommon.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.qmlikecommon.model.dto.IStatisticDownload;

public interface DownloadStatisticContract {
	interface DownloadStatisticView extends BaseView {
		/**
		 * Called instead of statisticDownloadCountError when the failure status is 50000.
		 */
		void statisticDownloadNeedVip(int code, String msg);
		
		/**
		 * Receives the same object that was passed to statisticDownloadCount.
		 */
		void statisticDownloadCountSuccess(IStatisticDownload bookList);
		
		void statisticDownloadCountError(int code, String msg);
		
	}
	
	interface IDownloadStatisticPresenter {
	    void statisticDownloadCount(IStatisticDownload file);
	}
}
