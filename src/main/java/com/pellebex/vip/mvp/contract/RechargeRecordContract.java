package com.pellebex.vip.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

/**
 * Description:充值记录
 */
public interface RechargeRecordContract {

    interface RechargeRecordView extends BaseView{
        void getRechargeRecordSuccess();
        void getRechargeRecordError(String message);
    }

    interface IRechargeRecordPresenter{
        /**
         * offset is posted as the "page" form field.
         */
        void getRechargeRecord(int offset);
    }
}
