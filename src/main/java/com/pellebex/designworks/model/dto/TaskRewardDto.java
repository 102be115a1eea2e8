package com.pellebex.designworks.model.dto;

/**
 * The answer to claiming a task's reward: the text shown to the user.
 */
public class TaskRewardDto {

    private String tips;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
