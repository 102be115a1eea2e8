package com.pellebex.appqmworkshop.model.dto;

import com.cybetix.banner.IBannerData;

/**
 * 首页banner，点击打开帖子tid
 */
public class BannerDto implements IBannerData {
    private String tid;
    private String title;
    private String url;

    public String getTid() {
        return tid;
    }

    /**
     * No local image; an empty url shows the banner placeholder.
     */
    @Override
    public int getResId() {
        return 0;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
