/*
 * Pairs an ad-configuration view, told of success or failure, with a presenter that requests the
 * configuration without arguments.
 */
package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designlevel.model.dto.AdConfigDto;

public interface AdConfigContract {


    interface AdConfigView extends BaseView{


        void adConfigSuccess(AdConfigDto adConfigDto);

        void adConfigError(String msg);


    }

    interface IAdConfigPresenter{


        void adConfig();

    }



}
