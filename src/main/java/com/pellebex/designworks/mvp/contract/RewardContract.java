/*
 * Declares fetching a reward and gaining it, each with its own success and error callback. Only
 * the fetch success carries data, a RewardDto.
 */
package com.pellebex.designworks.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designworks.model.dto.RewardDto;

public interface RewardContract {
    interface RewardView extends BaseView {
        void getRewardSuccess(RewardDto reward);
        void getRewardError(String reason);
        void gainRewardSuccess();
        void gainRewardError(String reason);
    }

    interface IRewardPresenter {
        void getReward();
        void gainReward();
    }
}
