/*
 * Defines the banner view callbacks, a BannerDto list on success or a message on failure, and the
 * presenter's argument-free getBanner request.
 */
package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designlevel.model.dto.BannerDto;

import java.util.List;

public interface BannerContract {


    interface BannerView extends BaseView{


        void getBannerSuccess(List<BannerDto> result);

        void getBannerError(String msg);


    }

    interface IBannerPresenter{


        void getBanner();

    }



}
