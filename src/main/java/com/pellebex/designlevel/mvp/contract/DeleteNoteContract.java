/*
 * Deletes a note by its string id; success reports nothing back, and failure hands the view a
 * message.
 */
package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

public interface DeleteNoteContract {


    interface NoteView extends BaseView{


        void deleteNoteSuccess();

        void deleteNoteError(String msg);


    }

    interface INotePresenter{


        void deleteNote(String noteId);

    }



}
