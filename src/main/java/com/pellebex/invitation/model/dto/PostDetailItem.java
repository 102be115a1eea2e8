/*
 * Holds one row of a post detail list, read by Gson from the server's JSON. When the reader is
 * built to skip fields without @Expose, as TieziDetailMsg.parse builds it, only the annotated
 * fields are filled. The type field chooses how the row is shown, and rows of type 2 and 4 are
 * created in code, carrying only a book item or a comment count. Download data arrives as a raw
 * JSON element and is unpacked by parseAttachment. Until that runs, the download getters, and the
 * IStatisticDownload methods that delegate to them, return null. tid and toString feed list
 * diffing, so any field change counts as changed content.
 */
package com.pellebex.invitation.model.dto;

import android.text.TextUtils;

import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.common.constant.Common;
import com.pellebex.common.model.db.entity.BookMark;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.qmlikecommon.model.dto.IStatisticDownload;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PostDetailItem extends MultipleDto implements IFollow, IStatisticDownload {

    /**
     * 1.帖子详情
     * 2.帖子详情的书单
     * 3.帖子详情-评论
     * 4.帖子详情-评论分割线
     */
    private int type;
    private int commentCount;
    private static final String FID = "fid";
    private static final String TID = "tid";
    @Expose
    @SerializedName("tid")
    private int tid;
    @Expose
    @SerializedName("fid")
    private int fid;
    private String uid;
    @Expose
    @SerializedName("face")
    private String face;
    @Expose
    @SerializedName("author")
    private String author;
    @Expose
    @SerializedName("authorid")
    private String authorid;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("attention")
    private String attention;
    @Expose
    @SerializedName("lastpost")
    private int lastpost;
    @Expose
    @SerializedName("hits")
    private int hits;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("replies")
    private int replies;
    @Expose
    @SerializedName("tags")
    private String tagStr;
    /**
     * Not read from JSON. It is filled for the main post only, by splitting tagStr on single
     * spaces, so "a  b" gives three tags with an empty one in the middle.
     */
    private List<String> tags;
    @Expose
    @SerializedName("downattach")
    private JsonElement downattach;
    /**
     * These three stay null until parseAttachment runs and finds the matching keys.
     */
    private String downLoadUrl;
    private String downLoadAid;
    private String downLoadName;
    @Expose
    @SerializedName("favors")
    private int favors;
    @Expose
    @SerializedName("dig")
    private int dig;
    @Expose
    @SerializedName("jjwxcshow")
    private String jjwxcshow;
    @Expose
    @SerializedName("isvip")
    private String isvip;
    @Expose
    @SerializedName("isread")
    private String isread;

    @Expose
    @SerializedName("original_read")
    private String mOriginalRead;

    private List<Article> articles;
    public BookMark bookMark;

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public String getOriginalRead() {
        return mOriginalRead;
    }

    public void setOriginalRead(String originalRead) {
        mOriginalRead = originalRead;
    }

    /**
     * Set only on the type 2 row, to the first entry of the book list.
     */
    private BookItem bookItem;

    /**
     * True for any value other than null, empty or "0": "2" gives true, while "" gives false.
     */
    public boolean isOnLineReader() {
        if (!TextUtils.isEmpty(jjwxcshow) && !"0".equals(jjwxcshow)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the exact string "1" gives true; "true", "01" or null give false.
     */
    public boolean getIsvip() {
        return TextUtils.equals("1", isvip);
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    /**
     * Copies aid, attachurl and name from the first attachment into the download fields, and a
     * missing key leaves that field's old value. getAsJsonObject throws IllegalStateException if
     * downattach holds anything but a JSON object, for example an array.
     */
    public void parseAttachment() {
        if (downattach == null) {
            return;
        }
        // only the first attachment is used
        Iterator<Map.Entry<String, JsonElement>> iterator = downattach.getAsJsonObject().entrySet().iterator();
        // Gson keeps object members in document order, so the entry taken is the first one in the
        // response.
        if (iterator.hasNext()) {
            JsonObject object = iterator.next().getValue().getAsJsonObject();
            JsonElement aid = object.get("aid");
            JsonElement attachUrl = object.get("attachurl");
            JsonElement name = object.get("name");
            if (aid != null) {
                downLoadAid = aid.getAsString();
            }
            if (attachUrl != null) {
                // Common.DOWNLOAD is put in front, so attachurl is used as a path relative to it.
                downLoadUrl = Common.DOWNLOAD + attachUrl.getAsString();
            }
            if (name != null) {
                downLoadName = name.getAsString();
            } else if (downLoadUrl != null) {
                downLoadName = downLoadUrl.substring(downLoadUrl.lastIndexOf("/") + 1);
            }
        }
    }

    public String downLoadAid() {
        return downLoadAid;
    }

    public String downLoadUrl() {
        return downLoadUrl;
    }

    public String downLoadName() {
        return downLoadName;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    /**
     * The three download methods answer IStatisticDownload from the fields parseAttachment fills.
     */
    @Override
    public String getAid() {
        return downLoadAid();
    }

    @Override
    public String getName() {
        return downLoadName();
    }

    @Override
    public String getUrl() {
        return downLoadUrl();
    }

    /**
     * Returns the row type as text, for example "3" for a comment row.
     */
    @Override
    public String getType() {
        return String.valueOf(type);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorid() {
        return authorid;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getLastpost() {
        return lastpost;
    }

    public void setLastpost(int lastpost) {
        this.lastpost = lastpost;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getFavors() {
        return favors;
    }

    public void setFavors(int favors) {
        this.favors = favors;
    }

    /**
     * As with getIsvip, only "1" gives true.
     */
    public boolean getAttention() {
        return TextUtils.equals("1", attention);
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public int getDig() {
        return dig;
    }

    public void setDig(int dig) {
        this.dig = dig;
    }

    public List<Article> getArticles() {
        return articles;
    }

    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    public String getTagStr() {
        return tagStr;
    }

    public void setTagStr(String tagStr) {
        this.tagStr = tagStr;
    }

    public BookItem getBookItem() {
        return bookItem;
    }

    public void setBookItem(BookItem bookItem) {
        this.bookItem = bookItem;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * IFollow is given the author's id, not uid.
     */
    @Override
    public String getUserId() {
        return authorid;
    }

    /**
     * Returns "1" for every item, whatever the post.
     */
    @Override
    public String getCid() {
        return "1";
    }

    /**
     * Rows are compared by tid, and rows created in code for the book list and the divider keep
     * tid 0.
     */
    @Override
    public String getDiffItemId() {
        return String.valueOf(tid);
    }

    /**
     * Uses the whole toString, so a change in any listed field, even one not read from JSON such
     * as commentCount, marks the row's content as changed.
     */
    @Override
    public String getDiffContent() {
        return toString();
    }

    @Override
    public String toString() {
        return "PostDetailItem{" +
                "type=" + type +
                ", commentCount=" + commentCount +
                ", tid=" + tid +
                ", fid=" + fid +
                ", uid='" + uid + '\'' +
                ", face='" + face + '\'' +
                ", author='" + author + '\'' +
                ", authorid='" + authorid + '\'' +
                ", subject='" + subject + '\'' +
                ", attention='" + attention + '\'' +
                ", lastpost=" + lastpost +
                ", hits=" + hits +
                ", content='" + content + '\'' +
                ", replies=" + replies +
                ", tagStr='" + tagStr + '\'' +
                ", tags=" + tags +
                ", downattach=" + downattach +
                ", downLoadUrl='" + downLoadUrl + '\'' +
                ", downLoadAid='" + downLoadAid + '\'' +
                ", downLoadName='" + downLoadName + '\'' +
                ", favors=" + favors +
                ", dig=" + dig +
                ", jjwxcshow='" + jjwxcshow + '\'' +
                ", isvip='" + isvip + '\'' +
                ", isread='" + isread + '\'' +
                ", mOriginalRead='" + mOriginalRead + '\'' +
                ", articles=" + articles +
                ", bookMark=" + bookMark +
                ", bookItem=" + bookItem +
                '}';
    }
}
