package com.pellebex.qmlikecommon.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * A category of a section: id is sent as the post type, fid is the section it lists.
 */
public class TopicType implements IDiffInterface {
    private int id;
    private int fid;
    private String name;
    private String logo;
    private boolean select;

    public int getId() {
        return id;
    }

    public int getFid() {
        return fid;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getDiffItemId() {
        return String.valueOf(id);
    }

    @Override
    public String getDiffContent() {
        return name + logo + select;
    }
}
