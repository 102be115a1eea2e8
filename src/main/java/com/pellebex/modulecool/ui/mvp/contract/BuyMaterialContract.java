/*
 * Pairs a purchase request, buyMaterial with a material and a count, with the two view callbacks
 * that report success or a failure message.
 */
package com.pellebex.modulecool.ui.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.modulecool.model.dto.MaterialDto;

public interface BuyMaterialContract {
    interface BuyMaterialView extends BaseView {
        void buyMaterialSuccess(MaterialDto material);

        void buyMaterialError(String msg);
    }

    interface IBuyMaterialPresenter {
        void buyMaterial(MaterialDto material, int num);
    }
}
