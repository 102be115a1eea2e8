package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

public interface EditNoteContract {


    interface NoteView extends BaseView{


        void updateNoteSuccess(String noteId);

        void updateNoteError(String msg);


    }

    interface INotePresenter{


        void updateNote(String title, String cover, String content, String noteId, String classify, boolean isPublic);


        /**
         * The shorter overload takes only content, noteId and noteType. Success still reports a
         * noteId.
         */
        void updateNote(String content, String noteId, int noteType);


    }



}
