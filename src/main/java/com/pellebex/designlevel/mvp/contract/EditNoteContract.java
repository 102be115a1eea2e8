package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

public interface EditNoteContract {


    interface NoteView extends BaseView{


        void updateNoteSuccess(String msg);

        void updateNoteError(String msg);


    }

    interface INotePresenter{


        void updateNote(String id, String categoryId, String title, String imgPath, String imgUrl, boolean isPublic);


        /**
         * The shorter overload sends only the note id, its category and its new sort position.
         * Success reports a message, not the note id.
         */
        void updateNote(String id, String categoryId, int viewOrder);


    }



}
