/*
 * Holds the cumulative sign-in reward state that ApiService.getReward returns, as three strings.
 */
package com.pellebex.designworks.model.dto;

import android.text.TextUtils;

public class RewardDto {
    private String reward;//1可领取按钮，0灰色显示
    private String creditname;//多少积分
    private String check;

    /**
     * True only when check is exactly "1". Null or any other value gives false, and the reward
     * field is not consulted.
     */
    public boolean isReward() {
        return TextUtils.equals("1", check);
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getCreditname() {
        return creditname;
    }

    public void setCreditname(String creditname) {
        this.creditname = creditname;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }
}
