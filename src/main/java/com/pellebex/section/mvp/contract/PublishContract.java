/*
 * Declares the calls for uploading files and publishing a post. It also declares the view
 * callbacks that each call reports to: a success method, or an error method that carries the
 * message.
 */
package com.pellebex.section.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.section.model.dto.UploadItem;

import java.util.List;

public interface PublishContract {
    interface IPublishPresenter {
        void publishInvitation(int fid, int pType, String title, String content, String jobId,
                               List<String> images);

        /**
         * Both lists are changed in place: uploadedFiles collects the returned IDs and files is
         * consumed from its head.
         */
        void uploadInvitationFiles(List<String> uploadedFiles, List<UploadItem> files, int fid);
    }

    interface PublishView extends BaseView {

        void publishInvitationSuccess();

        void publishInvitationError(String msg);

        void uploadInvitationFilesSuccess(List<String> uploadedFiles);

        void uploadInvitationFilesError(String msg);
    }
}
