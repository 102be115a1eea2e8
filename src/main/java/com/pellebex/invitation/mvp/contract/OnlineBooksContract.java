/*
 * Contract for loading online books by aid. On success the view gets an aid back together with the
 * list of path entries.
 */
package com.pellebex.invitation.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.invitation.model.dto.OnlineBooksDto;

import java.util.List;

public interface OnlineBooksContract {
    interface IOnlineBooksPresenter {
        void getBooks(String aid);
    }

    interface OnlineBooksView extends BaseView {
        void getBooksSuccess(String aid, List<OnlineBooksDto.PathDbBean> pathDbs);
        void getBooksError(String error);
    }
}
