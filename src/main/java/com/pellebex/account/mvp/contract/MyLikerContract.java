package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.qmlikecommon.model.dto.ListProduct;

import java.util.List;

/**
 * Products liked by a user, fetched page by page.
 */
public interface MyLikerContract {
    interface MyLikerView extends BaseView {
        void getMyLikersSuccess(List<ListProduct> listProducts);

        void getMyLikersError(String msg);
    }

    interface IMyLikerPresenter {
        /**
         * dtype selects the kind of liked product ("yichu", "caipu" or "meitu"), and page selects
         * the page.
         */
        void getMyLikers(String dtype, int page);
    }
}
