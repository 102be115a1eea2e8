package com.pellebex.appqmworkshop.model.dto;

/**
 * 分享信息：封面图和四种卡片模板
 */
public class ShareInfoDto {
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
     * Template urls: 1 landscape, 2 portrait, 3 for 1000x2164, 4 square.
     */
    public static class ShareBean {
        private String template1;
        private String template2;
        private String template3;
        private String template4;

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
    }
}
