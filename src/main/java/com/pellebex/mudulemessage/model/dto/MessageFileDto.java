package com.pellebex.mudulemessage.model.dto;

import com.pellebex.common.model.dto.IDownloadDto;

/**
 * A file shared in a message.
 */
public class MessageFileDto {

    /**
     * The file to download: attachurl is both its key among local books and its download url.
     */
    public static class DataBean implements IDownloadDto {
        private String aid;
        private String cid;
        private String name;
        private String attachurl;

        @Override
        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAttachurl() {
            return attachurl;
        }

        public void setAttachurl(String attachurl) {
            this.attachurl = attachurl;
        }

        @Override
        public String getDownloadUrl() {
            return attachurl;
        }
    }
}
