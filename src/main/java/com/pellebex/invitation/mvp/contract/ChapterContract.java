package com.pellebex.invitation.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.invitation.model.dto.Article;

import java.util.List;

public interface ChapterContract {
    interface IChapterPresenter {
        /**
         * The page is sent to the server as the "page" form field.
         */
        void getChapters(int tid, int page);
    }

    interface ChapterView extends BaseView {
        void getChaptersSuccess(List<Article> result);
        /**
         * Receives the error message text of the failed request.
         */
        void getChaptersError(String msg);
    }
}
