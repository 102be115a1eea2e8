/*
 * Holds one article of a thread as parsed by Gson: its ids, author, subject, content, and the ids
 * of the neighbouring articles. getSubject and getContent return display-ready text while the
 * fields keep the raw values. The diff methods supply pid as the item identity and toString as the
 * content to compare.
 */
package com.pellebex.invitation.model.dto;

import android.text.TextUtils;

import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.cybetix.mvp.utils.diff.IDiffInterface;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Article extends MultipleDto implements Serializable, IDiffInterface {

    /**
     * JSON key names shared by the SerializedName annotations below.
     */
    private static final String PID = "pid";
    private static final String FID = "fid";
    private static final String TID = "tid";
    private static final String AUTHOR = "author";
    private static final String SUBJECT = "subject";
    private static final String CONTENT = "content";

    /**
     * Expose has an effect only when the Gson instance is built to exclude fields without it.
     * Every mapped field here carries it.
     */
    @Expose
    @SerializedName("prepid")
    private String prepid;

    public String getPrepid() {
        return prepid;
    }

    @Expose
    @SerializedName("nextpid")
    private String nextpid;
  
    public String getNextpid() {
        return nextpid;
    }

    @Expose
    @SerializedName(PID)
    private String pid;

    @Expose
    @SerializedName(FID)
    private String fid;

    @Expose
    @SerializedName(TID)
    private String tid;

    @Expose
    @SerializedName(AUTHOR)
    private String author;

    @Expose
    @SerializedName(SUBJECT)
    private String subject;

    @Expose
    @SerializedName(CONTENT)
    private String content;
    
    /**
     * True only for a real neighbour id: null, empty and "-1" all give false, while "57" gives
     * true.
     */
    public boolean hasNext() {
        return nextpid != null && !TextUtils.isEmpty(nextpid) && !"-1".equals(nextpid);
    }

    public boolean hasPre() {
        return prepid != null && !TextUtils.isEmpty(prepid) && !"-1".equals(prepid);
    }

    /**
     * Sets only subject. Every other field stays null until a setter or Gson fills it.
     */
    public Article(String subject) {
        this.subject = subject;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSubject() {
        // Never returns null. Null or empty becomes "", and each "&nbsp;" becomes a space, so
        // "a&nbsp;b" returns "a b". The stored field keeps the raw text.
        if (TextUtils.isEmpty(subject)) {
            return "";
        }
        return subject.replace("&nbsp;", " ");
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Same rule as getSubject: never null, and each "&nbsp;" becomes a space.
     */
    public String getContent() {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return content.replace("&nbsp;", " ");
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Identity for diffing is pid alone.
     */
    @Override
    public String getDiffItemId() {
        return pid;
    }

    @Override
    public String getDiffContent() {
        // Compares raw field values, before any "&nbsp;" replacement. Editing toString changes
        // what counts as a diff.
        return this.toString();
    }

    @Override
    public String toString() {
        // Lists all eight fields with their raw values, so a change to any of them, prepid and
        // nextpid included, changes getDiffContent.
        return "Article{" +
                "pid='" + pid + '\'' +
                ", fid='" + fid + '\'' +
                ", tid='" + tid + '\'' +
                ", author='" + author + '\'' +
                ", subject='" + subject + '\'' +
                ", content='" + content + '\'' +
                ", prepid='" + prepid + '\'' +
                ", nextpid='" + nextpid + '\'' +
                '}';
    }
}
