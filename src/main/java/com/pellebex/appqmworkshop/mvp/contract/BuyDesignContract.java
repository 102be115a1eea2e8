/*
 * Buying a decoration carries its list position through to buyDesignSuccess, so the view knows
 * which row to update; failures report a message.
 */
package com.pellebex.appqmworkshop.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designcommon.model.dto.DecorationDto;

public interface BuyDesignContract {
    interface IBuyDesignPresenter {
        void buyDesign(DecorationDto decorationDto, int position);
    }

    interface DesignView extends BaseView {
        void buyDesignSuccess(int position);

        void buyDesignError(String msg);
    }
}
