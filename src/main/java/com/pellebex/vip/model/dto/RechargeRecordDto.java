package com.pellebex.vip.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * Description:充值记录dto
 */
public class RechargeRecordDto implements IDiffInterface {


    @Override
    public String getDiffItemId() {
        return null;
    }

    @Override
    public String getDiffContent() {
        return null;
    }
}
