/*
 * Holds one recharge-record row as returned by the record endpoints, exposed read-only, with the
 * id as the diff item id and all five fields joined as the diff content.
 */
package com.pellebex.vip.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * Description:充值记录dto: rmb yuan paid by paytype at addtime bought money gold.
 */
public class RechargeRecordDto implements IDiffInterface {
    private String id;
    private String money;
    private String rmb;
    private String addtime;
    private String paytype;

    public String getMoney() {
        return money;
    }

    public String getRmb() {
        return rmb;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getPaytype() {
        return paytype;
    }

    @Override
    public String getDiffItemId() {
        return id;
    }

    @Override
    public String getDiffContent() {
        // A change to any of the five fields alters this string, while the item id above stays the
        // id alone.
        return id + money + rmb + addtime + paytype;
    }
}
