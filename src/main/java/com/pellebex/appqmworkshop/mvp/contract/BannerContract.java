/*
 * A presenter's getBanner answers the view through getBannerSuccess with the banner list or
 * getBannerError with a message.
 */
package com.pellebex.appqmworkshop.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.appqmworkshop.model.dto.BannerDto;

import java.util.List;

public interface BannerContract {
    interface IBannerPresenter {
        void getBanner();
    }

    interface BannerView extends BaseView {
        void getBannerSuccess(List<BannerDto> bannerDto);

        void getBannerError(String msg);
    }
}
