/*
 * Defines the view callbacks and the presenter call for adding a downloaded file to the cloud
 * bookcase; each request reports back through one of the two view methods.
 */
package com.pellebex.qmlikecommon.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.qmlikecommon.model.dto.DownloadFile;

public interface AddCloudBookcaseContract {
	interface AddCloudBookcaseView extends BaseView {
		void addCloudBookcaseSuccess();
		
		/**
		 * code receives the request callback's status argument, not its code argument.
		 */
		void addCloudBookcaseError(int code, String msg);
		
	}
	
	interface IAddCloudBookcasePresenter {
		/**
		 * 添加到我的云书架
		 */
		void addCloudBookcase(DownloadFile file, String type);
		
	}
}
