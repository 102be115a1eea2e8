package com.pellebex.appqmworkshop.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designlevel.model.dto.ShareInfoDto;

public interface ShareInfoContract {
    interface IShareInfoPresenter {
        void getShareInfo(String url);
    }

    interface ShareInfoView extends BaseView {
        /**
         * Success passes back the url given to getShareInfo, separately from the share info DTO.
         */
        void getShareInfoSuccess(ShareInfoDto shareInfoDto, String url);

        void getShareInfoError(String msg);
    }
}
