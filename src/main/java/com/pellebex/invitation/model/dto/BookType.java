package com.pellebex.invitation.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * One of the user's book lists, as offered when adding a post to a list.
 */
public class BookType implements IDiffInterface {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getDiffItemId() {
        return id;
    }

    @Override
    public String getDiffContent() {
        return name;
    }
}
