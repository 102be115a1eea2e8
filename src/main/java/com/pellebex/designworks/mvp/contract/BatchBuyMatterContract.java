/*
 * Defines how to buy several matters at once from a list of ids. The view gets either a success
 * call with no data or an error reason.
 */
package com.pellebex.designworks.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

import java.util.List;

public interface BatchBuyMatterContract {
    interface BatchBuyMatterView extends BaseView {
        void batchBuyMatterSuccess();

        void batchBuyMatterError(String reason);
    }

    interface IPBatchBuyMatterPresenter {
        void batchBuyMatter(List<String> ids);
    }
}
