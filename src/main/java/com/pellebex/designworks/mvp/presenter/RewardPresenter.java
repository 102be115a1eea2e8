/*
 * Checks for a reward and collects it, reporting each step to the view. getReward asks the server
 * for a RewardDto and shows it only when isReward is true. gainReward calls finishReward and
 * reports either plain success or the error message.
 */
package com.pellebex.designworks.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designworks.model.dto.RewardDto;
import com.pellebex.designworks.model.net.ApiService;
import com.pellebex.designworks.mvp.contract.RewardContract;

import java.util.HashMap;

public class RewardPresenter extends BasePresenter<RewardContract.RewardView> implements RewardContract.IRewardPresenter{

    public RewardPresenter(RewardContract.RewardView view) {
        super(view);
    }

    @Override
    public void getReward() {
        ApiService apiService = getApiServiceV2(ApiService.class);
        // The request takes no parameters, so an empty map is sent.
        apiService.getReward(new HashMap<>())
                .compose(apply())
                .subscribe(new RequestCallBack<RewardDto>() {
                    @Override
                    public void onSuccess(RewardDto rewardDto, String msg) {
                        // When isReward is false, neither callback runs, so the view hears nothing
                        // rather than an error.
                        if (mView != null && rewardDto.isReward()) {
                            mView.getRewardSuccess(rewardDto);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String msg) {
                        if (mView != null) {
                            mView.getRewardError(msg);
                        }
                    }
                });
    }

    @Override
    public void gainReward() {
        ApiService apiService = getApiServiceV2(ApiService.class);
        // The response body is ignored; only whether the request succeeded reaches the view.
        apiService.finishReward(new HashMap<>())
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        if (mView != null) {
                            mView.gainRewardSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String msg) {
                        if (mView != null) {
                            // The server message is passed through unchanged.
                            mView.gainRewardError(msg);
                        }
                    }
                });
    }
}
