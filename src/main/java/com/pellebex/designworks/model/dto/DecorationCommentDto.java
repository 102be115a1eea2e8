/*
 * Holds one page of comments: the paging info plus a list of DataBean rows, which only have
 * getters. Each row gives the author's uid as the follow target. For list diffing, the id
 * identifies a row, and username, content and postdate together decide whether the row changed.
 */
package com.pellebex.designworks.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.model.dto.PageDto;

import java.util.List;

/**
 * One page of comments on a design work.
 */
public class DecorationCommentDto {

    private PageDto page;
    private List<DataBean> data;

    public PageDto getPage() {
        return page;
    }

    public void setPage(PageDto page) {
        this.page = page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A comment: who wrote it (uid, username, face), what and when (postdate, in seconds).
     */
    public static class DataBean implements IDiffInterface, IFollow {
        private String id;
        private String uid;
        private String username;
        private String face;
        private String content;
        private String postdate;

        public String getId() {
            return id;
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

        public String getContent() {
            return content;
        }

        public String getPostdate() {
            return postdate;
        }

        @Override
        public String getUserId() {
            return uid;
        }

        @Override
        public String getDiffItemId() {
            return id;
        }

        @Override
        public String getDiffContent() {
            // The three fields are joined with no separator, so face and uid are not part of the
            // comparison. For example, "ann" + "hi" + "100" gives "annhi100".
            return username + content + postdate;
        }
    }
}
