package com.pellebex.modulecool.model.dto;

/**
 * The dish that cooking made (info): the decoration it unlocks, with its picture and description.
 */
public class CookbookDto {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String name;
        private String imgurl;
        private String description;

        public String getName() {
            return name;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getDescription() {
            return description;
        }
    }
}
