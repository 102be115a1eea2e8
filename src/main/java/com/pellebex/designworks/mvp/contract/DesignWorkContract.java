package com.pellebex.designworks.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designworks.model.dto.DecorationWorkDto;

public interface DesignWorkContract {
    interface DesignWorkView extends BaseView {
        void getDesignWorkSuccess(boolean refresh, DecorationWorkDto dto);

        void getDesignWorkError(String reason);
    }

    /**
     * The overloads put keyword in different places: third in the first form, last in the second.
     * Both neighbours are Strings, so a swapped argument still compiles.
     */
    interface IDesignWorkPresenter {
        void getDesignWork(String category, String order, String keyword, int page);

        void getDesignWork(String uid, String category, String order, int page, String keyword);

        void getDesignWork(String uid, String category, String order, int page, String swipe, boolean refresh);

        void getDesignWork(String uid, String category, String order, int page, String swipe, boolean refresh, boolean justFree, String color, String size, String style, String ratio, String vector);

        void getTemplate(String order, int page);

        void getDesignWorkPage(String uid, String category, String order, int page);

        void getEntrustWorks(String state, String order, int page);

        void getNoteWork(String order, String title, int page);

        void getDesignWorkCollection(String tag, int page);
    }
}
