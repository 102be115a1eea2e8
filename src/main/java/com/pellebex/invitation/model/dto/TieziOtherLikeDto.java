package com.pellebex.invitation.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;
import com.pellebex.common.model.dto.IFollow;

/**
 * A user who also liked the post, with their fan count and whether the current user follows
 * them ("1") or not ("0").
 */
public class TieziOtherLikeDto implements IFollow, IDiffInterface {
    private String uid;
    private String username;
    private String icon;
    private String fans;
    private String attention;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Path relative to the server's base url.
     */
    public String getIcon() {
        return icon;
    }

    public String getFans() {
        return fans;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    @Override
    public String getUserId() {
        return uid;
    }

    @Override
    public String getDiffItemId() {
        return uid;
    }

    @Override
    public String getDiffContent() {
        return username + icon + fans + attention;
    }
}
