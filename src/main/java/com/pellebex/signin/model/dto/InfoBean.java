/*
 * Holds a label and its count as strings for one cell of the account counter grid, and supplies
 * the identity and content strings the diff utility compares.
 */
package com.pellebex.signin.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * @ClassName: InfoBean
 */

public class InfoBean implements IDiffInterface {
    String mTitle;
    String mCount;

    public InfoBean(String title, String count) {
        mTitle = title;
        mCount = count;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getCount() {
        return mCount;
    }

    public void setCount(String count) {
        mCount = count;
    }

    @Override
    public String getDiffItemId() {
        return mTitle;
    }

    /**
     * Plain concatenation: title "a" with count "12" gives "a12", so a new count changes the
     * content while getDiffItemId, the title alone, stays the same.
     */
    @Override
    public String getDiffContent() {
        return mTitle + mCount;
    }
}
