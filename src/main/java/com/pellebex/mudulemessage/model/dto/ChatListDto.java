package com.pellebex.mudulemessage.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;
import com.pellebex.common.model.dto.PageDto;

import java.util.List;

/**
 * One page of the messages exchanged with a user, oldest first.
 */
public class ChatListDto {
    private PageDto page;
    private List<DataBean> data;

    public PageDto getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A message: its sender (uid, name, face), title and content; aid and cid name the shared
     * file of a file message.
     */
    public static class DataBean implements IDiffInterface {
        private String id;
        private String uid;
        private String name;
        private String face;
        private String title;
        private String content;
        private String aid;
        private String cid;

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getFace() {
            return face;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAid() {
            return aid;
        }

        public String getCid() {
            return cid;
        }

        @Override
        public String getDiffItemId() {
            return id;
        }

        @Override
        public String getDiffContent() {
            return title + content;
        }
    }
}
