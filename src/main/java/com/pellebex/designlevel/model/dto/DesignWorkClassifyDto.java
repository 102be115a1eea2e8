package com.pellebex.designlevel.model.dto;

import com.pellebex.designlevel.ui.adapter.ISingleItem;

/**
 * A category the user's saved works are filed under; shown in pickers by its name.
 */
public class DesignWorkClassifyDto extends ISingleItem {
    private String cid;
    private String name;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getValue() {
        return name;
    }

    @Override
    public String getDiffItemId() {
        return cid;
    }

    @Override
    public String getDiffContent() {
        return cid + name;
    }
}
