/*
 * Holds one gallery file path and whether it is picked. toggle flips the pick, and the two diff
 * methods report the path as the item's identity and the path plus the flag as its content.
 */
package com.pellebex.common.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * An image file of the device gallery and whether it is picked.
 */
public class Image implements IDiffInterface {

    private String filePath;
    private boolean isSelect;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void toggle() {
        isSelect = !isSelect;
    }

    @Override
    public String getDiffItemId() {
        return filePath;
    }

    @Override
    public String getDiffContent() {
        // Appending the flag makes the content change when only the pick changes, e.g.
        // "/a.jpgfalse" becomes "/a.jpgtrue" while the id stays "/a.jpg".
        return filePath + isSelect;
    }
}
