/*
 * Links the recharge-record screen to its presenter: getRechargeRecord fetches one page and
 * answers through the success callback with the list or through the error callback with the
 * message.
 */
package com.pellebex.vip.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.vip.model.dto.RechargeRecordDto;

import java.util.List;

/**
 * Description:充值记录
 */
public interface RechargeRecordContract {

    interface RechargeRecordView extends BaseView{
        void getRechargeRecordSuccess(List<RechargeRecordDto> data);
        void getRechargeRecordError(String message);
    }

    interface IRechargeRecordPresenter{
        /**
         * page is posted as the "page" form field.
         */
        void getRechargeRecord(int page);
    }
}
