/*
 * Selectable sort option that pairs a display title with a sort type key. The sort type is the
 * diff id, and the toString text, which includes the selection flag, is the diff content. Toggling
 * selection therefore shows a diff the same item with changed content.
 */
package com.pellebex.qmlikecommon.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

public class SortBean implements IDiffInterface {
    private String sortType;
    private String title;
    private boolean mSelect;

    public SortBean(String title, String sortType, boolean isSelect) {
        this.title = title;
        this.sortType = sortType;
        mSelect = isSelect;
    }

    public String getSortType() {
        return sortType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }

    @Override
    public String getDiffItemId() {
        return sortType;
    }

    @Override
    public String getDiffContent() {
        return toString();
    }

    @Override
    public String toString() {
        return "SortBean{" +
                "sortType='" + sortType + '\'' +
                ", title='" + title + '\'' +
                ", mSelect=" + mSelect +
                '}';
    }
}
