/*
 * Links the ad view to the presenter that loads the book stack ad; getAd reports a BookStackADDto
 * or an error message.
 */
package com.pellebex.topic.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.qmlikecommon.model.dto.BookStackADDto;

public interface TopAdContract {

    interface TopAdView extends BaseView {

        void getAdSuccess(BookStackADDto adDto);

        void getAdError(String msg);

    }

    interface ITopAdPresenter {

        void getAd();

    }

}
