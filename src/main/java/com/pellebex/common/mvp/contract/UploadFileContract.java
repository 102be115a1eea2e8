/*
 * Works like UploadBookContract without progress callbacks: the presenter uploads by path, and the
 * view gets an UploadDto or an error message.
 */
package com.pellebex.common.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.dto.UploadDto;

public interface UploadFileContract {

    interface IUploadFilePresenter {
        void uploadFile(String path);
    }

    interface UploadFileView extends BaseView {
        void uploadFileSuccess(UploadDto result);
        void uploadFileError(String msg);
    }
}
