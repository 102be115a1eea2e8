package com.pellebex.qmlikecommon.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * A product of a shopping list: its name, picture url and the shop link.
 */
public class ListProduct implements IDiffInterface {
    private String id;
    private String name;
    private String url;
    private String shopurl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getShopurl() {
        return shopurl;
    }

    @Override
    public String getDiffItemId() {
        return id;
    }

    @Override
    public String getDiffContent() {
        return name + url + shopurl;
    }
}
