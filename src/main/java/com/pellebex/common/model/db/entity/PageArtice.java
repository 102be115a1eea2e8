/*
 * Holds one stored chapter. The constructor sets tid, chapterId, name and content, while the
 * public preId and nextId stay null until assigned; name and content are read only through
 * getters.
 */
package com.pellebex.common.model.db.entity;

/**
 * One stored chapter of an article (the female table of FemaleDao).
 */
public class PageArtice {

    public String tid;
    public String chapterId;
    public String preId;
    public String nextId;
    private String chapterName;
    private String content;

    public PageArtice(String tid, String chapterId, String chapterName, String content) {
        this.tid = tid;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.content = content;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getContent() {
        return content;
    }
}
