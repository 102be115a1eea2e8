/*
 * Describes one collected web address with an id, title and url, plus a local selection flag that
 * toggle flips; the id is the diff id.
 */
package com.pellebex.account.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * 收藏的网址
 */
public class WebCollectDto implements IDiffInterface {
    private String id;
    private String title;
    private String url;
    /**
     * 编辑状态下是否选中, not sent by the server
     */
    private transient boolean select;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelect() {
        return select;
    }

    public void toggle() {
        select = !select;
    }

    @Override
    public String getDiffItemId() {
        return id;
    }

    @Override
    public String getDiffContent() {
        // Because select is part of the content, a toggle alone changes this string.
        return title + url + select;
    }
}
