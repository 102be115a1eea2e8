/*
 * Fetches share information without arguments, handing the view one ShareInfoDto on success or an
 * error message on failure.
 */
package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designlevel.model.dto.ShareInfoDto;

public interface ShareInfoContract {


    interface ShareInfoView extends BaseView{


        void getShareInfoSuccess(ShareInfoDto shareInfoDto);

        void getShareInfoError(String msg);


    }

    interface IShareInfoPresenter{


        void getShareInfo();

    }



}
