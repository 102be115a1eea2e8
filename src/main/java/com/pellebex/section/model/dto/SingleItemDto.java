/*
 * Holds a pickable row whose title doubles as its identity for list diffing, while the selection
 * flag is the only state that changes.
 */
package com.pellebex.section.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * A pickable row with a title and an icon resource.
 */
public class SingleItemDto implements IDiffInterface {
    private final String title;
    private final int resId;
    private boolean select;

    public SingleItemDto(String title, int resId) {
        this.title = title;
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getDiffItemId() {
        // Two items with the same title count as the same row.
        return title;
    }

    @Override
    public String getDiffContent() {
        // Example: "Photo" selected gives "Phototrue", so toggling select redraws the row.
        return title + select;
    }
}
