/*
 * Holds one color string and whether it is selected, for diff-based list adapters.
 */
package com.pellebex.appqmworkshop.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

public class ColorDto implements IDiffInterface {
    private String color;
    private boolean mSelect;

    public ColorDto() {
    }

    public ColorDto(String color, boolean mSelect) {
        this.color = color;
        this.mSelect = mSelect;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }

    /**
     * Id and content both come from color alone, so toggling the selection yields identical diff
     * values; a null color becomes the text "null".
     */
    @Override
    public String getDiffItemId() {
        return String.valueOf(color);
    }

    @Override
    public String getDiffContent() {
        return String.valueOf(color);
    }
}
