/*
 * Wraps the invite-reward answer: data holds the number of invited sign-ups and the reward earned,
 * both kept as received strings.
 */
package com.pellebex.account.model.dto;

/**
 * 邀请奖励
 */
public class ShareMoneyDto {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 邀请注册人数
         */
        private String registernum;
        /**
         * 获得的奖励
         */
        private String rewards;

        public String getRegisternum() {
            return registernum;
        }

        public String getRewards() {
            return rewards;
        }
    }
}
