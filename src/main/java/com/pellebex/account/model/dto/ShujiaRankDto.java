/*
 * Describes one bookshelf ranking entry. uid is the diff id, and username, icon and honor, joined
 * without a separator, form the content string compared for changes.
 */
package com.pellebex.account.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * 书架排行
 */
public class ShujiaRankDto implements IDiffInterface {
    private String uid;
    private String username;
    private String icon;
    private String honor;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getIcon() {
        return icon;
    }

    public String getHonor() {
        return honor;
    }

    @Override
    public String getDiffItemId() {
        return uid;
    }

    @Override
    public String getDiffContent() {
        return username + icon + honor;
    }
}
