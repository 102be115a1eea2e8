package com.pellebex.vip.model.dto;

/**
 * Description:阿里支付dto
 */
public class ALiPayDto {
    private String orderinfo;

    /**
     * Turns each HTML-escaped "&amp;" back into "&", so "a=1&amp;b=2" reads "a=1&b=2".
     */
    public String getOrderinfo() {
        return orderinfo.replace("&amp;", "&");
    }

    public void setOrderinfo(String orderinfo) {
        this.orderinfo = orderinfo;
    }
}
