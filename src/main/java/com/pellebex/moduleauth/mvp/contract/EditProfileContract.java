/*
 * Defines profile edits, one presenter method per field plus avatar and password. Each edit ends
 * in one shared success or error callback, so the view cannot tell which edit finished.
 */
package com.pellebex.moduleauth.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

public interface EditProfileContract {

    interface IEditProfilePresenter {

        void editSignature(String signature);

        void editName(String name);

        void editPhone(String phone);

        void editAvatar(String path);

        void editBirthday(String birthday);

        void editPassword(String oldPassword, String newPassword);
    }

    interface EditProfileView extends BaseView {

        void editProfileSuccess();

        void editProfileError(String message);
    }
}
