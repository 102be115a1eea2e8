package com.pellebex.designlevel.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * A selectable colour entry. The selected flag is kept beside the colour string.
 */
public class ColorDto implements IDiffInterface {
    private String color;
    private boolean mSelect;

    public ColorDto(){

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
        this.mSelect = select;
    }

    @Override
    public String getDiffItemId() {
        // The id comes from the colour alone, so entries with equal colours diff as
        // the same item. A null colour yields the text "null".
        return String.valueOf(color);
    }

    @Override
    public String getDiffContent() {
        return String.valueOf(color) + ":" + mSelect;
    }
}
