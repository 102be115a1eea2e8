package com.pellebex.section.model.dto;

/**
 * The answer to a file upload, read whole from the response text: data holds the stored file.
 */
public class PublishFileDto {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String aid;
        /**
         * Path relative to the server's base url.
         */
        private String attachurl;

        public String getAid() {
            return aid;
        }

        public String getAttachurl() {
            return attachurl;
        }
    }
}
