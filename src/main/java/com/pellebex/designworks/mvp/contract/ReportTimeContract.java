package com.pellebex.designworks.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designworks.model.dto.LevelRewardDto;

import java.util.List;

public interface ReportTimeContract {
    /**
     * There is no error callback. Only a reward, with its matter list and effect image URL, reaches
     * the view.
     */
    interface ReportTimeView extends BaseView {
        void reward(List<LevelRewardDto.MatterBean> matter, String effectImgUrl);
    }

    interface IReportTimePresenter {
        void reportTime(long time);

        void reportLevel();
    }
}
