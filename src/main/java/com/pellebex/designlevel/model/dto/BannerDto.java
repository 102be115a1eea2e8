package com.pellebex.designlevel.model.dto;

import com.cybetix.mvp.base.adapter.base.MultipleDto;

/**
 * A home banner: its picture (pic, or url for the banner strip) and the post it opens (tid).
 */
public class BannerDto extends MultipleDto {
    private String tid;
    private String title;
    private String pic;
    private String url;

    public BannerDto() {
    }

    public BannerDto(String pic) {
        this.pic = pic;
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
