/*
 * Declares one request surface for lists of works: the getDesignWork overloads of four, five, six
 * and twelve arguments, plus templates, paged works, entrust works, note works and a user's
 * collection. The view has only one success callback and one error callback, so every request kind
 * shares them. The caller has to tell the results apart by its own state or by the needPage flag.
 */
package com.pellebex.designworks.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designworks.model.dto.DecorationWorkDto;

public interface DesignWorkContract {
    interface DesignWorkView extends BaseView {
        /**
         * needPage is the only flag in the success callback. The six-argument and twelve-argument
         * getDesignWork forms also take a needPage argument.
         */
        void getDesignWorkSuccess(boolean needPage, DecorationWorkDto dto);

        void getDesignWorkError(String reason);
    }

    /**
     * The shorter getDesignWork forms fill the remaining filters of the full form with defaults.
     * Most arguments are Strings, so a swapped argument still compiles.
     */
    interface IDesignWorkPresenter {
        void getDesignWork(String cid, String all, String title, int page);

        void getDesignWork(String cid, String all, String title, int page, String uid);

        void getDesignWork(String cid, String all, String title, int page, String uid, boolean needPage);

        void getDesignWork(String cid, String all, String title, int page, String uid, boolean needPage, boolean reuse, String panoramaId, String accountId, String orderBy, String planId, String check);

        void getTemplate(String cid, int page);

        void getDesignWorkPage(String cid, String all, String title, int page);

        void getEntrustWorks(String planId, String orderBy, int page);

        void getNoteWork(String cid, String orderBy, int page);

        void getDesignWorkCollection(String uid, int page);
    }
}
