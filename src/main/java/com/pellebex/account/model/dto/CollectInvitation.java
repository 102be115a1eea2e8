/*
 * Collected post, with a nested author and subject block, image and archive lists, and a local
 * selection flag for edit mode. Its id gives identity in list diffs, while attention, hit count,
 * reply count and the selection flag together form the diffed content, so toggling selection makes
 * a diff see the item as changed.
 */
package com.pellebex.account.model.dto;

import com.cybetix.mvp.base.adapter.base.MultipleDto;

import java.util.List;

/**
 * 收藏的帖子
 */
public class CollectInvitation extends MultipleDto {
    /**
     * id has no getter and is read only through getDiffItemId.
     */
    private String id;
    private String typeid;
    private String fid;
    private String tag;
    private String postdate;
    private String attention;
    private int hits;
    private int replies;
    /**
     * 作者和帖子信息
     */
    private ContentBean content;
    private List<ImgBean> read_img;
    private List<String> read_zip;
    /**
     * 编辑状态下是否选中, not sent by the server
     */
    private transient boolean select;

    public String getTypeid() {
        return typeid;
    }

    public String getFid() {
        return fid;
    }

    public String getTag() {
        return tag;
    }

    public String getPostdate() {
        return postdate;
    }

    public String getAttention() {
        return attention;
    }

    public int getHits() {
        return hits;
    }

    public int getReplies() {
        return replies;
    }

    public ContentBean getContent() {
        return content;
    }

    public List<ImgBean> getRead_img() {
        return read_img;
    }

    public List<String> getRead_zip() {
        return read_zip;
    }

    public boolean isSelect() {
        return select;
    }

    public void toggleSelect() {
        // Flips the flag rather than setting it, so calling it twice leaves the item unselected
        // again.
        select = !select;
    }

    @Override
    public String getDiffItemId() {
        return id;
    }

    @Override
    public String getDiffContent() {
        // Concatenation runs left to right from the String attention, so numbers are joined as
        // text: attention "1", hits 5, replies 2 and select false give "152false"; a null
        // attention gives "null52false".
        return attention + hits + replies + select;
    }

    /**
     * The subject sits two levels down, reached through getContent, getPostfavor and getSubject,
     * and either nested object may be null if it was absent.
     */
    public static class ContentBean {
        private String uid;
        private String username;
        private String face;
        private PostfavorBean postfavor;

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getFace() {
            return face;
        }

        public PostfavorBean getPostfavor() {
            return postfavor;
        }
    }

    public static class PostfavorBean {
        private String subject;

        public String getSubject() {
            return subject;
        }
    }

    public static class ImgBean {
        private String attachurl;

        public String getAttachurl() {
            return attachurl;
        }
    }
}
