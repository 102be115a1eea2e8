/*
 * Holds one VIP-benefit tile, a title and an int image id, which are set in the constructor and
 * can be changed through the setters; the title joined to the image id serves as both the diff
 * item id and the diff content.
 */
package com.pellebex.vip.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * Description:vip专属权限item数据
 */
public class VipInterestsDto implements IDiffInterface {

    private String mTitle;
    private int mImageId;

    public VipInterestsDto(String title, int imageId) {
        mTitle = title;
        mImageId = imageId;
    }


    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getImageId() {
        return mImageId;
    }

    public void setImageId(int imageId) {
        mImageId = imageId;
    }

    @Override
    public String toString() {
        return "VipInterestsDto{" +
                "mTitle='" + mTitle + '\'' +
                ", mImageId=" + mImageId +
                '}';
    }

    @Override
    public String getDiffItemId() {
        // Title "Fast" with image id 5 gives "Fast5". Content below returns the same string, so
        // changing either field changes the id as well as the content.
        return mTitle + mImageId;
    }

    @Override
    public String getDiffContent() {
        return mTitle + mImageId;
    }
}
