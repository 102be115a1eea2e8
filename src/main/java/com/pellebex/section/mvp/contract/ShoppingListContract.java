/*
 * Pairs a presenter that loads a page of products for a section and type with a view that receives
 * either the ListProduct list or an error message.
 */
package com.pellebex.section.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.qmlikecommon.model.dto.ListProduct;

import java.util.List;

public interface ShoppingListContract {
    interface IShoppingListPresenter {
        /**
         * All three are sent as strings.
         */
        void getShoppingList(int fid, int type, int page);
    }

    interface ShoppingListView extends BaseView {

        void getShoppingListSuccess(List<ListProduct> result);

        void getShoppingListError(String msg);
    }
}
