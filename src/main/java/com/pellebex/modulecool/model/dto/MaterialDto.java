package com.pellebex.modulecool.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * A cooking material (ingredient): its picture, name (content) and how many the user owns (nums).
 */
public class MaterialDto implements IDiffInterface {
    private String mid;
    private String content;
    private String imgurl;
    private String nums;

    public String getMid() {
        return mid;
    }

    public String getContent() {
        return content;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getNums() {
        return nums;
    }

    @Override
    public String getDiffItemId() {
        return mid;
    }

    @Override
    public String getDiffContent() {
        return mid + content + imgurl + nums;
    }
}
