/*
 * Represents one sign-in mood option. The id is fixed at construction, while the icon, the text
 * and the selection are filled in or toggled afterwards, and the id and text with selection drive
 * list diffing.
 */
package com.pellebex.signin.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * A mood to sign in with: id is what the sign-in sends, icon a drawable resource.
 */
public class SignInMoonDto implements IDiffInterface {
    /**
     * Final, so a row's diff identity never changes.
     */
    private final int id;
    private int icon;
    private String text;
    private boolean select;

    public SignInMoonDto(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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
        // A null text appears as "null"; the icon is not part of the content, so changing only the
        // icon does not redraw the row.
        return text + select;
    }
}
