/*
 * Loads notes for a uid string; the view gets the whole NoteDto list, with no paging, or an error
 * message.
 */
package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designlevel.model.dto.NoteDto;

import java.util.List;

public interface NoteListContract {


    interface NoteView extends BaseView {


        void getNoteListSuccess(List<NoteDto> result);

        void getNoteListError(String msg);


    }

    interface INotePresenter{


        void getNoteList(String uid);

    }



}
