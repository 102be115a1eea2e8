/*
 * Defines a presenter that takes any IDownloadDto plus a save path. The view's success callback is
 * generic over IDownloadDto, and the view can also get an error message or a data-less
 * prepareDownloadNeedVip.
 */
package com.pellebex.common.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.dto.IDownloadDto;

public interface DownloadContract {

    interface IDownloadPresenter {
        <T extends IDownloadDto> void prepareDownload(T downloadDto, String savePath);
    }

    interface DownloadView extends BaseView {
        <T extends IDownloadDto> void prepareDownloadSuccess(T dto);
        void prepareDownloadError(String msg);

        void prepareDownloadNeedVip();
    }
}
