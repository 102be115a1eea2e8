/*
 * Holds a path, a resource ID and a text for an item that is compared through IDiffInterface.
 */
package com.pellebex.section.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

public class AddImage implements IDiffInterface {
    private String path;
    private int resId;
    private CharSequence text;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * Identity and content both come from toString, so two instances with equal path, resId and
     * text count as the same unchanged item. Changing any field turns it into a different item
     * rather than a changed one.
     */
    @Override
    public String getDiffItemId() {
        return toString();
    }

    @Override
    public String getDiffContent() {
        return toString();
    }

    @Override
    public String toString() {
        // A null path or text prints as null.
        return "AddImage{" +
                "path='" + path + '\'' +
                ", resId=" + resId +
                ", text=" + text +
                '}';
    }
}
