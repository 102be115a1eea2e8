package com.pellebex.qmlikecommon.model.dto;

import com.cybetix.mvp.base.adapter.base.MultipleDto;

/**
 * A banner ad: its picture and the post (tid) it opens; an empty tid opens nothing.
 */
public class BookStackADDto extends MultipleDto {
    private String pic;
    private String tid;

    public String getPic() {
        return pic;
    }

    public String getTid() {
        return tid;
    }
}
