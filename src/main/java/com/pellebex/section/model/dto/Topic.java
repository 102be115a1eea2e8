/*
 * Describes a section for posting, with its identity and display text used for list diffing.
 * Selection and the category list can change after construction, but only selection affects the
 * diff.
 */
package com.pellebex.section.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;
import com.pellebex.qmlikecommon.model.dto.TopicType;

import java.util.List;

/**
 * A section one can post in (id is its fid), with an icon resource and its categories.
 */
public class Topic implements IDiffInterface {
    private int id;
    private int icon;
    private String name;
    private String desc;
    private boolean select;
    /**
     * Has a getter but no setter here and is not set by either constructor.
     */
    private List<TopicType> typeList;

    public Topic() {
    }

    public Topic(int id, int icon, String name, String desc) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<TopicType> getTypeList() {
        return typeList;
    }

    @Override
    public String getDiffItemId() {
        // The numeric id becomes the diff identity, so two topics with the same id count as the
        // same row.
        return String.valueOf(id);
    }

    @Override
    public String getDiffContent() {
        // A null desc appears as "null", for example "Anulltrue"; icon and typeList are left out,
        // so changing them alone does not redraw a row.
        return name + desc + select;
    }
}
