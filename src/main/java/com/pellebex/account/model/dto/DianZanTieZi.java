/*
 * Holds the answer listing the posts the user has liked: a data list of DataBean rows, each with
 * the post's ids, author, subject, counters, attention value and images. Each row reports its tid
 * as the diff id and, through IFollow, its authorid as the user id. setAttention is the only
 * setter, so attention is the one value that can change after parsing.
 */
package com.pellebex.account.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.qmlikecommon.model.dto.Img;

import java.util.List;

/**
 * 我赞过的帖子
 */
public class DianZanTieZi {
    /**
     * Null when the answer has no data field; getData returns it as it is, with no empty list in
     * its place.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements IDiffInterface, IFollow {
        private String tid;
        private String fid;
        private String author;
        private String authorid;
        private String face;
        private String subject;
        private String postdate;
        private String type_name;
        private int hits;
        private int replies;
        private String attention;
        private List<Img> read_img;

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

        public String getFace() {
            return face;
        }

        public String getSubject() {
            return subject;
        }

        public String getPostdate() {
            return postdate;
        }

        public String getType_name() {
            return type_name;
        }

        public int getHits() {
            return hits;
        }

        public int getReplies() {
            return replies;
        }

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public List<Img> getRead_img() {
            return read_img;
        }

        /**
         * Following a liked post follows its author.
         */
        @Override
        public String getUserId() {
            return authorid;
        }

        @Override
        public String getDiffItemId() {
            return tid;
        }

        @Override
        public String getDiffContent() {
            // Joins subject, hits, replies and attention with no separator. For example, "Hi", 5,
            // 2 and "1" give "Hi521", so a setAttention change alters the string, and a null field
            // adds "null".
            return subject + hits + replies + attention;
        }
    }
}
