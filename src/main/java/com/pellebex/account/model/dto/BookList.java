/*
 * Book-list item whose cid gives its identity in list diffs and whose name, description and
 * preview pictures together give its diffed content.
 */
package com.pellebex.account.model.dto;

import com.cybetix.mvp.base.adapter.base.MultipleDto;

import java.util.List;

/**
 * 书单
 */
public class BookList extends MultipleDto {
    private String cid;
    private String name;
    private String desc;
    /**
     * 书单预览图片
     */
    public List<Pic> pic;

    public BookList() {
    }

    /**
     * Only the id is needed to like a book list.
     */
    public BookList(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String getDiffItemId() {
        // Two entries with the same cid count as the same item, even if their other fields differ.
        return cid;
    }

    @Override
    public String getDiffContent() {
        // String concatenation turns a null field into the text "null" and appends pic through the
        // list's toString, so a change in any of the three fields changes this value.
        return name + desc + pic;
    }
}
