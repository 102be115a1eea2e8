package com.pellebex.invitation.model.dto;

/**
 * Announcement list response; its data is read as a list of DataBean.
 */
public class AnnouncementDto {

    /**
     * One row of the list. No screen reads its fields yet.
     */
    public static class DataBean {
    }
}
