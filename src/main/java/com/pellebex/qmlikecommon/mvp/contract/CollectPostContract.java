/*
 * Pairs the post-collecting presenter call with its view callbacks, so that each collect request
 * ends in success or error.
 */
package com.pellebex.qmlikecommon.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

public interface CollectPostContract {
	interface CollectPostView extends BaseView {
		void collectPostSuccess();
		
		/**
		 * code is filled from the callback's status value.
		 */
		void collectPostError(int code, String msg);
		
	}
	
	interface ICollectPostPresenter {
		/**
		 * 收藏帖子
		 */
		void collectPost(String id);
		
	}
}
