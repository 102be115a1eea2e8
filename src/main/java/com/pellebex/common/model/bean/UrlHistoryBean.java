/*
 * Holds one stored url history entry with an int id, title and url, all settable. The id as a
 * string is the diff id (7 gives "7"), and title plus url form the content.
 */
package com.pellebex.common.model.bean;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * One row of the url_history table.
 */
public class UrlHistoryBean implements IDiffInterface {

    private int id;
    private String title;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getDiffItemId() {
        return String.valueOf(id);
    }

    @Override
    public String getDiffContent() {
        return title + url;
    }
}
