/*
 * Links the VIP purchase screen to its presenter. getVipInfo answers through the info pair, and
 * both order calls report success through their payment-specific method and failure through the
 * shared createOrderError.
 */
package com.pellebex.vip.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.vip.model.dto.ALiPayDto;
import com.pellebex.vip.model.dto.VipInfoDto;
import com.pellebex.vip.model.dto.WeiXinPayDto;

import java.util.List;

/**
 * Description:vip
 */
public interface VipContract {

    interface VipView extends BaseView{
        void getVipInfoSuccess(List<VipInfoDto> data);
        void getVipInfoError(String message);
        void createWeChatOrderSuccess(WeiXinPayDto data);
        void createAliOrderSuccess(ALiPayDto data);
        void createOrderError(String message);
    }

    interface IVipPresenter{
        void getVipInfo();
        void createWeChatOrder(String money);
        void createAliOrder(String money);
    }
}
