/*
 * Carries one page of a topic's posts with its PageDto. Each post serves as a diffable list row
 * keyed by tid and as a follow target through IFollow. Only attention can be changed after
 * loading, and it is part of the diff content, so a follow toggle redraws the row.
 */
package com.pellebex.topic.model.dto;

import android.text.TextUtils;

import com.cybetix.mvp.utils.diff.IDiffInterface;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.model.dto.PageDto;

import java.util.List;

/**
 * One page of a topic's posts.
 */
public class HotTopicDetailDto {
    private PageDto page;
    /**
     * May be null when the answer has no data list.
     */
    private List<DataBean> data;

    public PageDto getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A post of the topic. Counts and flags keep the server's strings; postdate is in seconds.
     */
    public static class DataBean implements IDiffInterface, IFollow {
        private String tid;
        private String fid;
        private String author;
        private String authorid;
        private String face;
        private String contents;
        /**
         * Kept as the server's string, not parsed here.
         */
        private String postdate;
        private String hits;
        private String replies;
        private String isvip;
        private String attention;
        /**
         * Image paths as sent by the server.
         */
        private List<String> read_img;

        public String getTid() {
            return tid;
        }

        public String getFid() {
            return fid;
        }

        public String getAuthor() {
            return author;
        }

        public String getAuthorid() {
            return authorid;
        }

        /**
         * Path relative to the server's base url.
         */
        public String getFace() {
            return face;
        }

        public String getContents() {
            return contents;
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

        /**
         * Only "1" means VIP.
         */
        public boolean getIsvip() {
            // Null, "0" and every other value read as false.
            return TextUtils.equals("1", isvip);
        }

        public String getAttention() {
            return attention;
        }

        /**
         * The only setter, so following or unfollowing the author is the one change made on the
         * client.
         */
        public void setAttention(String attention) {
            this.attention = attention;
        }

        public List<String> getRead_img() {
            return read_img;
        }

        /**
         * Follow target is the author.
         */
        @Override
        public String getUserId() {
            // Returns authorid, so every post by the same author maps to the same follow target.
            return authorid;
        }

        @Override
        public String getDiffItemId() {
            // Posts are identified by tid.
            return tid;
        }

        @Override
        public String getDiffContent() {
            // Changes to postdate, face, author or read_img alone do not redraw a row; changes to
            // the text, the counts or the follow state do.
            return contents + hits + replies + attention;
        }
    }
}
