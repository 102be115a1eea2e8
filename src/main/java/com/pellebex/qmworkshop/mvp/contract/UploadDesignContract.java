/*
 * Pairs a view that receives the results of uploading a design and of fetching the uploaded
 * designs with a presenter that starts those two requests. Each request answers through its own
 * success callback carrying DecorationDto data or its own error callback carrying only a message.
 */
package com.pellebex.qmworkshop.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designcommon.model.dto.DecorationDto;

import java.util.List;

public interface UploadDesignContract {
    interface UploadDesignView extends BaseView {
        void uploadDesignSuccess(DecorationDto design);

        void uploadDesignError(String msg);

        void getUploadDesignSuccess(List<DecorationDto> designs);

        void getUploadDesignError(String msg);
    }

    interface IUploadDesignPresenter {
        void uploadDesign(String path, String description);

        void getUploadDesign();
    }
}
