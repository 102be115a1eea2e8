/*
 * Holds a bookshelf header: the owner's name and icon, the like count kept as a string, and the
 * visibility level as an int.
 */
package com.pellebex.account.model.dto;

/**
 * 书架信息
 */
public class ShujiaInfoDto {
    private String username;
    private String icon;
    /**
     * 被喜欢次数
     */
    private String like;
    /**
     * 可见范围: 0 公开, 1 仅好友可见, 2 仅自己可见
     */
    private int apply;

    public String getUsername() {
        return username;
    }

    public String getIcon() {
        return icon;
    }

    public String getLike() {
        return like;
    }

    public int getApply() {
        return apply;
    }
}
