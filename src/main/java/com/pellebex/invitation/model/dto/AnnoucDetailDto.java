package com.pellebex.invitation.model.dto;

/**
 * Announcement detail response; its data is read as a DataBean.
 */
public class AnnoucDetailDto {

    /**
     * One announcement. No screen reads its fields yet.
     */
    public static class DataBean {
    }
}
