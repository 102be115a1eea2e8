/*
 * Base item carrying an integer view type for multi-type lists. Its diff id and diff content both
 * return null, so diff-aware subclasses override them. The no-arg constructor leaves the type at
 * 0.
 */
package com.cybetix.mvp.base.adapter.base;

import com.cybetix.mvp.utils.diff.IDiffInterface;

public class MultipleDto implements IDiffInterface {

    protected int multipleType;

    public MultipleDto() {
    }

    public MultipleDto(int multipleType) {
        this.multipleType = multipleType;
    }

    public int getMultipleType() {
        return multipleType;
    }

    public void setMultipleType(int multipleType) {
        this.multipleType = multipleType;
    }

    @Override
    public String getDiffContent() {
        return null;
    }

    @Override
    public String getDiffItemId() {
        return null;
    }
}
