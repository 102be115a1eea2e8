package com.pellebex.qmlikedatabase.model.db.entity;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * A post the user has opened: enough to open it again (tid, fid, tag) and to list it (title).
 */
public class PostHistoryEntity implements IDiffInterface {
    private final String tid;
    private final String fid;
    private final String title;
    private final String tag;

    public PostHistoryEntity(String tid, String fid, String title, String tag) {
        this.tid = tid;
        this.fid = fid;
        this.title = title;
        this.tag = tag;
    }

    public String getTid() {
        return tid;
    }

    public String getFid() {
        return fid;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String getDiffItemId() {
        return tid;
    }

    @Override
    public String getDiffContent() {
        return title + tag;
    }
}
