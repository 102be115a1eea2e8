/*
 * Pairs the gold-recharge view callbacks with the presenter calls that trigger them. getGoldInfo
 * reports through the gold-info pair and rechargeGold through the recharge pair. Both pay-order
 * calls report success through their payment-specific method and share createOrderError for
 * failures.
 */
package com.pellebex.vip.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.vip.model.dto.ALiPayDto;
import com.pellebex.vip.model.dto.RechargeInfoDto;
import com.pellebex.vip.model.dto.WeiXinPayDto;

/**
 * Description:充值金币
 */
public interface RechargeGoldContract {

    interface RechargeGoldView extends BaseView {
        void getGoldInfoSuccess(RechargeInfoDto data);

        void getGoldInfoError(String message);

        void rechargeGoldSuccess();

        void rechargeGoldError(String message);

        void createAliOrderSuccess(ALiPayDto data);

        void createWeChatOrderSuccess(WeiXinPayDto data);

        void createOrderError(String message);
    }

    interface IRechargeGoldPresenter {
        void getGoldInfo();

        void rechargeGold(String id,String paytype);

        /**
         * The money argument reaches the server under the id key.
         */
        void rechargeGoldForAli(String money, String paytype);

        void rechargeGoldForWeChat(String money, String paytype);
    }
}
