/*
 * Declares a paged request for the likers of a given user's bookcase. The view receives a
 * ShujiaLikeDto list or an error message.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.account.model.dto.ShujiaLikeDto;

import java.util.List;

public interface BookcaseLikerContract {
    interface BookcaseLikerView extends BaseView {
        void getLikerSuccess(List<ShujiaLikeDto> shujiaLikeDtoList);

        void getLikerError(String msg);
    }


    interface IBookcaseLikerPresenter {
        void getLiker(String userId, int page);
    }
}
