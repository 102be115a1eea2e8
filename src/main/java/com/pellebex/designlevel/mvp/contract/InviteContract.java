/*
 * Fetches invite information with no arguments, handing the view a single InviteDto on success or
 * a message on failure.
 */
package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designlevel.model.dto.InviteDto;

public interface InviteContract {


    interface InviteView extends BaseView{


        void getInviteInfoSuccess(InviteDto result);

        void getInviteInfoError(String msg);


    }

    interface IInvitePresenter{


        void getInviteInfo();

    }



}
