package com.pellebex.qmlikecommon.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * A recommended post: subject, HTML content, cover and category name.
 */
public class AiReadListDto implements IDiffInterface {
    private String tid;
    private String subject;
    private String content;
    private String attachurl;
    private String type_name;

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
