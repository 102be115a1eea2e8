/*
 * Holds one cookware entry for a diffing list. getDiffItemId keys an entry by id alone, while
 * getDiffContent joins every field, including select. Flipping select through setSelect therefore
 * makes the same entry count as changed.
 */
package com.pellebex.modulecool.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * A cookware (pot, oven...) to cook in; select marks the one picked in the list.
 */
public class CookwareDto implements IDiffInterface {
    private String id;
    private String name;
    private String imgurl;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getDiffItemId() {
        return id;
    }

    @Override
    public String getDiffContent() {
        // For example, id "7", name "Pot", imgurl "a.png" and select true give "7Pota.pngtrue".
        return id + name + imgurl + select;
    }
}
