package com.pellebex.bookstack.model.dto;

import com.cybetix.mvp.base.adapter.base.MultipleDto;

/**
 * A post in the book stack lists: subject, content and cover (attachurl) may carry HTML.
 */
public class BookStackDto extends MultipleDto {
    private String tid;
    private String subject;
    private String content;
    private String attachurl;
    private String type_name;

    /**
     * Rows start as BookStackAdapter's data type (2), the only type it binds as a book.
     */
    public BookStackDto() {
        super(2);
    }

    public String getTid() {
        return tid;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getAttachurl() {
        return attachurl;
    }

    public String getType_name() {
        return type_name;
    }

    @Override
    public String getDiffItemId() {
        return tid;
    }

    @Override
    public String getDiffContent() {
        return subject + content + attachurl + type_name;
    }
}
