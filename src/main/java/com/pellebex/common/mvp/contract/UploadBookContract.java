/*
 * Defines an upload by file path. The view receives progress as two longs, current against total,
 * then either an UploadDto or an error message.
 */
package com.pellebex.common.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.dto.UploadDto;

public interface UploadBookContract {

    interface IUploadBookPresenter {
        void upload(String path);
    }

    interface UploadBookView extends BaseView {
        void uploadProgress(long progress, long total);
        void uploadSuccess(UploadDto result);
        void uploadError(String msg);
    }
}
