/*
 * Defines requests for two white lists, while the view adds no callbacks beyond BaseView.
 */
package com.pellebex.common.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

public interface WhiteADContract {

    interface IWhiteADPresenter {
        void getHostWhiteList();
        void getWhiteAdList();
    }

    interface WhiteView extends BaseView {
    }
}
