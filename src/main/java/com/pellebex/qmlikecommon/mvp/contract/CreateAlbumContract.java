/*
 * Defines the album-creation presenter call and three view outcomes: success, general error, and a
 * VIP requirement.
 */
package com.pellebex.qmlikecommon.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

public interface CreateAlbumContract {
	interface CreateAlbumView extends BaseView {
		/**
		 * When the failure code is 50000, this is called just before createAlbumError, not instead
		 * of it.
		 */
		void createAlbumNeedVip();
		
		void createAlbumSuccess();
		
		void createAlbumError(String msg);
		
	}
	
	interface ICreateAlbumPresenter {
		/**
		 * 创建专辑
		 */
		void createAlbum(String title);
		
	}
}
