/*
 * Tags an arbitrary payload with one of three item types (content, comment head, comment) and
 * passes the type to MultipleDto. getData casts the payload to whatever type the caller expects.
 */
package com.pellebex.designworks.model.dto;

import com.cybetix.mvp.base.adapter.base.MultipleDto;

public class DecorationWorkDetailDto extends MultipleDto {

    public final static int TYPE_CONTENT = 1;
    public final static int TYPE_COMMENT_HEAD = 2;
    public final static int TYPE_COMMENT = 3;

    private Object data;

    public DecorationWorkDetailDto(int type, Object data) {
        super(type);
        this.data = data;
    }

    /**
     * The cast is unchecked, so a wrong type argument shows up as ClassCastException at the
     * caller's assignment, not here.
     */
    public <T> T getData() {
        return (T) data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String getDiffItemId() {
        return null;
    }

    @Override
    public String getDiffContent() {
        return null;
    }

    public static int getTypeContent() {
        return TYPE_CONTENT;
    }

    public static int getTypeCommentHead() {
        return TYPE_COMMENT_HEAD;
    }

    public static int getTypeComment() {
        return TYPE_COMMENT;
    }
}
