/*
 * Describes one collected post as a MultipleDto row: the collection record id, post ids, author,
 * text, counters, read state and images, plus a local selection flag. The record id, not tid, is
 * the diff id, and authorid is the IFollow user id. After parsing, attention can be reset with
 * setAttention and select flipped with toggleSelect.
 */
package com.pellebex.account.model.dto;

import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.qmlikecommon.model.dto.Img;

import java.util.ArrayList;
import java.util.List;

/**
 * 我收藏的帖子
 */
public class MyPostDto extends MultipleDto implements IFollow {
    /**
     * 收藏记录 id
     */
    private String id;
    private String tid;
    private String fid;
    private String subject;
    private String contents;
    private String author;
    private String authorid;
    private String face;
    private String postdate;
    private String type_name;
    private int hits;
    private int replies;
    private String attention;
    private String is_read;
    /**
     * Starts as an empty list, so getRead_img returns an empty list rather than null unless the
     * field is overwritten.
     */
    private List<Img> read_img = new ArrayList<>();
    /**
     * 编辑状态下是否选中, not sent by the server
     */
    private transient boolean select;

    public String getId() {
        return id;
    }

    public String getTid() {
        return tid;
    }

    public String getFid() {
        return fid;
    }

    public String getSubject() {
        return subject;
    }

    public String getContents() {
        return contents;
    }

    public String getAuthor() {
        return author;
    }

    public String getFace() {
        return face;
    }

    public String getPostdate() {
        return postdate;
    }

    public String getType_name() {
        return type_name;
    }

    public int getHits() {
        return hits;
    }

    public int getReplies() {
        return replies;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getIs_read() {
        return is_read;
    }

    public List<Img> getRead_img() {
        return read_img;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Flips the edit-mode selection. Because select is part of getDiffContent, each toggle changes
     * the row's content string.
     */
    public void toggleSelect() {
        select = !select;
    }

    /**
     * Following a collected post follows its author.
     */
    @Override
    public String getUserId() {
        return authorid;
    }

    @Override
    public String getDiffItemId() {
        return id;
    }

    @Override
    public String getDiffContent() {
        // Including is_read and select means a change in read state or selection alone gives a
        // different string; for example, toggling select turns the trailing "false" into "true".
        return subject + hits + replies + attention + is_read + select;
    }
}
