/*
 * Declares a purchase: buyDesign sends a decoration with two boolean flags and an int, and the
 * view gets success with a decoration and int, or a message.
 */
package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designcommon.model.dto.DecorationDto;

public interface BuyDesignContract {


    interface DesignView extends BaseView{


        void buyDesignSuccess(DecorationDto decorator, int noEnoughType);

        void buyDesignError(String msg);


    }

    interface IBuyDesignPresenter{


        void buyDesign(DecorationDto decorator, boolean isVip, boolean isCoin, int noEnoughType);


    }



}
