/*
 * Describes one bookmark row: book ids, name, cover url, the read and latest chapter titles, a
 * page value and a local check flag. The id is the diff id, and the content joins name, both
 * titles, page and check.
 */
package com.pellebex.account.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * 书签
 */
public class ShuQianDto implements IDiffInterface {
    private String id;
    private String aid;
    private String pathid;
    private String name;
    private String attachurl;
    /**
     * 已读章节
     */
    private String nowtitle;
    /**
     * 最新章节
     */
    private String lasttitle;
    private String page;
    /**
     * 编辑状态下是否选中, not sent by the server
     */
    private transient boolean check;

    public String getId() {
        return id;
    }

    public String getAid() {
        return aid;
    }

    public String getPathid() {
        return pathid;
    }

    public String getName() {
        return name;
    }

    public String getAttachurl() {
        return attachurl;
    }

    public String getNowtitle() {
        return nowtitle;
    }

    public String getLasttitle() {
        return lasttitle;
    }

    public String getPage() {
        return page;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public String getDiffItemId() {
        return id;
    }

    @Override
    public String getDiffContent() {
        return name + nowtitle + lasttitle + page + check;
    }
}
