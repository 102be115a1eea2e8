/*
 * Pairs a presenter that requests section details by ID with a view that receives either the
 * ThreadInfo result or an error message.
 */
package com.pellebex.section.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.qmlikecommon.model.dto.ThreadInfo;

public interface SectionContract {
    interface ISectionPresenter {
        void getSectionInfo(int fid);

        void getSectionInfo(String fid, int type);
    }

    interface SectionView extends BaseView {

        void getSectionInfoSuccess(ThreadInfo info);

        void getSectionInfoError(String msg);
    }
}
