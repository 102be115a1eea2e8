/*
 * Declares a request for one post by id, answered on the view with a DianZanTieZi or an error
 * message.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.account.model.dto.DianZanTieZi;

public interface DigInvitationContract {
    interface DigInvitationView extends BaseView {
        void getDigInvitationSuccess(DianZanTieZi invitationZhuangtai);

        void getDigInvitationError(String msg);
    }


    interface IDigInvitationPresenter {
        void getDigInvitation(String id);
    }
}
