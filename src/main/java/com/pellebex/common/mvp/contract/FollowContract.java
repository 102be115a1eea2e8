/*
 * Presenter methods accept any IFollow implementation, but the view callbacks receive it typed
 * only as IFollow. Follow and unfollow each have their own success and error pair.
 */
package com.pellebex.common.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.dto.IFollow;

public interface FollowContract {

    interface IFollowPresenter {
        <T extends IFollow> void unFollowUser(T dto);

        <T extends IFollow> void followUser(T dto);
    }

    interface FollowView extends BaseView {
        void unFollowError(String msg);

        void unFollowSuccess(IFollow dto);

        void followError(String msg);

        void followSuccess(IFollow dto);
    }
}
