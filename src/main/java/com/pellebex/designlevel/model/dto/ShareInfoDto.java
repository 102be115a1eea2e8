/*
 * Groups share data into two nested parts: ImgBean with one image url, and ShareBean with a QR
 * value and six template strings. The shown code has only getters and no setters or constructors
 * that take values. Every field therefore stays null until it is filled from outside this code.
 */
package com.pellebex.designlevel.model.dto;

/**
 * What sharing needs: the picture (img) and the card templates and QR link (share).
 */
public class ShareInfoDto {
    /**
     * Either part can be null, so callers should check it before reading the nested fields.
     */
    private ImgBean img;
    private ShareBean share;

    public ImgBean getImg() {
        return img;
    }

    public ShareBean getShare() {
        return share;
    }

    public static class ImgBean {
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }
    }

    /**
     * Card template urls and the link the QR code carries.
     */
    public static class ShareBean {
        private String QR;
        private String template1;
        private String template2;
        private String template3;
        private String template4;
        private String template5;
        private String template6;

        /**
         * Returns the value as stored, which is null when nothing set it.
         */
        public String getQR() {
            return QR;
        }

        public String getTemplate1() {
            return template1;
        }

        public String getTemplate2() {
            return template2;
        }

        public String getTemplate3() {
            return template3;
        }

        public String getTemplate4() {
            return template4;
        }

        public String getTemplate5() {
            return template5;
        }

        public String getTemplate6() {
            return template6;
        }
    }
}
