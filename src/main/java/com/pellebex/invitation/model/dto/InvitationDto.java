package com.pellebex.invitation.model.dto;

import android.text.TextUtils;

import com.cybetix.mvp.utils.diff.IDiffInterface;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellebex.common.constant.Common;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.qmlikecommon.model.dto.IStatisticDownload;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A post or one of its replies, as the thread-detail response gives them. Flags and counts keep
 * the server's strings; fid is a number.
 */
public class InvitationDto implements IFollow, IStatisticDownload, IDiffInterface {
    private String tid;
    private int fid;
    private String uid;
    private String username;
    private String face;
    private String author;
    private String authorid;
    private String subject;
    private String content;
    private String postdate;
    private String hits;
    private String replies;
    private String dig;
    private String attention;
    private String isvip;
    private String isread;
    private String original_read;
    private String tags;
    private String jjwxcshow;
    /**
     * Attachments keyed by aid, e.g. {"12": {"aid": "12", "attachurl": "a/1.zip", "name": "1.zip"}}.
     */
    private JsonElement downattach;
    private transient DownloadAttach mDownloadAttach;
    private transient List<Article> articles;

    public String getTid() {
        return tid;
    }

    public int getFid() {
        return fid;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getFace() {
        return face;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorid() {
        return authorid;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getPostdate() {
        return postdate;
    }

    public String getHits() {
        return hits;
    }

    public String getReplies() {
        return replies;
    }

    public String getDig() {
        return dig;
    }

    public void setDig(String dig) {
        this.dig = dig;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    /**
     * Only "1" counts as followed.
     */
    public boolean isAttention() {
        return TextUtils.equals("1", attention);
    }

    /**
     * Only "1" means VIP.
     */
    public boolean getIsvip() {
        return TextUtils.equals("1", isvip);
    }

    public String getIsread() {
        return isread;
    }

    public String getOriginal_read() {
        return original_read;
    }

    /**
     * The space-separated tags as a list; null when there are none.
     */
    public List<String> getTagArray() {
        return TextUtils.isEmpty(tags) ? null : Arrays.asList(tags.trim().split("\\s+"));
    }

    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    /**
     * The first attachment, or null when the post has none. Read once and kept.
     */
    public DownloadAttach getDownattach() {
        if (mDownloadAttach == null && downattach != null && downattach.isJsonObject()) {
            Iterator<Map.Entry<String, JsonElement>> iterator = downattach.getAsJsonObject().entrySet().iterator();
            if (iterator.hasNext()) {
                JsonObject object = iterator.next().getValue().getAsJsonObject();
                mDownloadAttach = new DownloadAttach(getString(object, "aid"), getString(object, "attachurl"),
                        getString(object, "name"), !TextUtils.isEmpty(jjwxcshow) && !"0".equals(jjwxcshow));
            }
        }
        return mDownloadAttach;
    }

    private static String getString(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /**
     * Follow target is the author.
     */
    @Override
    public String getUserId() {
        return authorid;
    }

    /**
     * The download getters name the first attachment, null when there is none.
     */
    @Override
    public String getAid() {
        return getDownattach() == null ? null : getDownattach().getDownLoadAid();
    }

    @Override
    public String getName() {
        return getDownattach() == null ? null : getDownattach().getDownLoadName();
    }

    @Override
    public String getUrl() {
        return getDownattach() == null ? null : getDownattach().getDownLoadUrl();
    }

    /**
     * As PostDetailItem: cid "1", and type "1", the post's own row.
     */
    @Override
    public String getCid() {
        return "1";
    }

    @Override
    public String getType() {
        return "1";
    }

    @Override
    public String getDiffItemId() {
        return tid + "_" + postdate;
    }

    @Override
    public String getDiffContent() {
        return subject + content + attention + dig;
    }

    /**
     * A post's downloadable file; the url gets the Common.DOWNLOAD prefix, and a missing name
     * is taken from the url's last segment.
     */
    public static class DownloadAttach {
        private final String mDownLoadAid;
        private final String mDownLoadUrl;
        private final String mDownLoadName;
        private final boolean mOnLineReader;

        DownloadAttach(String aid, String attachUrl, String name, boolean onLineReader) {
            mDownLoadAid = aid;
            mDownLoadUrl = attachUrl == null ? null : Common.DOWNLOAD + attachUrl;
            mDownLoadName = name != null || mDownLoadUrl == null ? name : mDownLoadUrl.substring(mDownLoadUrl.lastIndexOf("/") + 1);
            mOnLineReader = onLineReader;
        }

        public String getDownLoadAid() {
            return mDownLoadAid;
        }

        public String getDownLoadUrl() {
            return mDownLoadUrl;
        }

        public String getDownLoadName() {
            return mDownLoadName;
        }

        /**
         * True when the post's jjwxcshow is set and not "0".
         */
        public boolean isOnLineReader() {
            return mOnLineReader;
        }
    }
}
