/*
 * Describes one user who liked a bookshelf. likeuid is the diff id, and the content string joins
 * name, icon and honor, so a changed honor alone makes the row differ.
 */
package com.pellebex.account.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * 喜欢书架的用户
 */
public class ShujiaLikeDto implements IDiffInterface {
    private String likeuid;
    private String likeusername;
    private String icon;
    private String honor;

    public String getLikeuid() {
        return likeuid;
    }

    public String getLikeusername() {
        return likeusername;
    }

    public String getIcon() {
        return icon;
    }

    public String getHonor() {
        return honor;
    }

    @Override
    public String getDiffItemId() {
        return likeuid;
    }

    @Override
    public String getDiffContent() {
        return likeusername + icon + honor;
    }
}
