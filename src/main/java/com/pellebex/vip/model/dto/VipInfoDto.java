package com.pellebex.vip.model.dto;

/**
 * Description:vip套餐dto
 */
public class VipInfoDto {

    /**
     * time is what an order sends as the plan; times is its label, e.g. "永久".
     */
    private String time;
    private String times;
    private String price;
    private String oldprice;
    private String reward;

    public String getTime() {
        return time;
    }

    public String getTimes() {
        return times;
    }

    public String getPrice() {
        return price;
    }

    public String getOldprice() {
        return oldprice;
    }

    public String getReward() {
        return reward;
    }
}
