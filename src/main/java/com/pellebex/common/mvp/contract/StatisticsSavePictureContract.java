/*
 * Defines two statistics actions: reading the picture save counts and recording one save for an
 * aid. The view's callbacks receive plain int values.
 */
package com.pellebex.common.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

public interface StatisticsSavePictureContract {

    interface IStatisticsSavePicturePresenter {
        void getStatisticsSavePictureCount();
        void saveStatisticsSavePictureCount(String aid);
    }

    interface StatisticsSavePictureView extends BaseView {
        void getStatisticsSavePictureCountSuccess(int save, int uid);
        void saveStatisticsSavePictureCountSuccess(int counted);
    }
}
