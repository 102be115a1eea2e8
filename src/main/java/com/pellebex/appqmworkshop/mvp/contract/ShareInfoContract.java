package com.pellebex.appqmworkshop.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designlevel.model.dto.ShareInfoDto;

public interface ShareInfoContract {
    interface IShareInfoPresenter {
        void getShareInfo(String id);
    }

    interface ShareInfoView extends BaseView {
        /**
         * Success passes an image string separately from the share info DTO.
         */
        void getShareInfoSuccess(ShareInfoDto shareInfoDto, String image);

        void getShareInfoError(String msg);
    }
}
