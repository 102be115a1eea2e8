/*
 * Defines a single upgrade check request. The view gets the CheckUpgradeDto through onUpgrade, or
 * a message through onError.
 */
package com.pellebex.common.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.dto.CheckUpgradeDto;

public interface CheckUpgradeContract {

    interface ICheckUpgradePresenter {
        void checkUpgrade();
    }

    interface CheckUpgradeView extends BaseView {
        void onUpgrade(CheckUpgradeDto dto);

        void onError(String msg);
    }
}
