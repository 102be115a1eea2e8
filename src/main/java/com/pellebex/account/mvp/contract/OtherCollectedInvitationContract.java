/*
 * Declares loading a given user's saved posts by user id and page, and deleting a list of
 * CollectInvitation entries. The delete success callback gets a CollectInvitation list, the same
 * type the delete request takes. The load success callback gets no PageDto.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.account.model.dto.CollectInvitation;

import java.util.List;

public interface OtherCollectedInvitationContract {
    interface OtherCollectedInvitationView extends BaseView {
        void getCollectedInvitationSuccess(List<CollectInvitation> list);

        void getCollectedInvitationError(String msg);

        void deleteCollectedInvitationSuccess(List<CollectInvitation> removed);

        void deleteCollectedInvitationError(String msg);
    }

    interface IOtherCollectedInvitationPresenter {
        void getCollectedInvitation(String userId, int page);

        void deleteCollectedInvitation(List<CollectInvitation> removed);
    }
}
