package com.pellebex.topic.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * An image shown by url; resId is the fallback when the url is empty.
 */
public class ImageDto implements IDiffInterface {
    private final String url;
    private int resId;

    public ImageDto(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getResId() {
        return resId;
    }

    @Override
    public String getDiffItemId() {
        return url;
    }

    @Override
    public String getDiffContent() {
        return url + resId;
    }
}
