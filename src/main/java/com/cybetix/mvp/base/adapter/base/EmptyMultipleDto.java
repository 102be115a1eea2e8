/*
 * Placeholder item whose diff id is "type_" plus its type, so type 3 gives "type_3". Its diff
 * content is the inherited Object toString.
 */
package com.cybetix.mvp.base.adapter.base;

public class EmptyMultipleDto extends MultipleDto {
    public EmptyMultipleDto(int multipleType) {
        super(multipleType);
    }

    @Override
    public String getDiffItemId() {
        return "type_"+getMultipleType();
    }

    @Override
    public String getDiffContent() {
        return this.toString();
    }
}
