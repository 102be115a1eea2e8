/*
 * Declares signing in with a SignInfoDto and reissuing by a date string, each reported through its
 * own success and error callbacks. Sign success returns a SignInfoDto to the view.
 */
package com.pellebex.designworks.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designworks.model.dto.SignInfoDto;

public interface SignContract {
    interface SignView extends BaseView {
        void signSuccess(SignInfoDto dto);

        void signError(String reason);

        void reissueSuccess();

        void reissueError(String reason);
    }

    interface ISignInfoPresenter {
        void sign(SignInfoDto dto);

        void reissue(String date);
    }
}
