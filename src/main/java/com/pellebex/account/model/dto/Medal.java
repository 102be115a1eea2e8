/*
 * Describes one medal by name, image url and whether it is held; the name is the diff id, and the
 * url plus the held flag form the content.
 */
package com.pellebex.account.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * 勋章
 */
public class Medal implements IDiffInterface {
    private String name;
    private String url;
    /**
     * 是否已获得
     */
    private boolean get;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isGet() {
        return get;
    }

    @Override
    public String getDiffItemId() {
        return name;
    }

    @Override
    public String getDiffContent() {
        return url + get;
    }
}
