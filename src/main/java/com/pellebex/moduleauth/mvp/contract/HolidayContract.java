/*
 * Defines a single holiday check whose outcome the view receives as success or an error message.
 */
package com.pellebex.moduleauth.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

public interface HolidayContract {

    interface IHolidayPresenter {

        void checkHoliday();

    }

    interface HolidayView extends BaseView {

        void checkHolidaySuccess();

        void checkHolidayError(String message);

    }
}
