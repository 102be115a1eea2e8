/*
 * Visibility option whose single text both names it and identifies it for list diffs.
 */
package com.pellebex.account.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * 书架可见范围选项
 */
public class BookcaseWatchPermissionDto implements IDiffInterface {
    private String content;

    public BookcaseWatchPermissionDto(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getDiffItemId() {
        // The text doubles as the id, so two options with equal text count as the same item.
        return content;
    }

    @Override
    public String getDiffContent() {
        return content;
    }
}
