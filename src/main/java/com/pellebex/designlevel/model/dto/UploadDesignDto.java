/*
 * Holds the fields of one uploaded design and turns them into a DecorationDto so it can be used
 * like other decorations.
 */
package com.pellebex.designlevel.model.dto;

import com.pellebex.designcommon.model.dto.DecorationDto;

public class UploadDesignDto {
    private String aid;
    private String imgurl;
    private String imgurl_mini;
    private String title;
    private String content;

    /**
     * Each call builds a new DecorationDto: aid becomes mid, both image URLs are copied, content
     * becomes the title, and fixed values mark it as uploaded and not a background, with free and
     * ifpay set to "1" and adfree, sharefree and paymoney set to "0". This object's own fields
     * stay unchanged.
     */
    public DecorationDto toDecoration(){
        DecorationDto dto = new DecorationDto();
        dto.setMid(aid);
        dto.setImgurl(imgurl);
        dto.setImgurl_mini(imgurl_mini);
        dto.setTitle(content);
        dto.setFree("1");
        dto.setAdfree("0");
        dto.setSharefree("0");
        dto.setPaymoney("0");
        dto.setUpload(true);
        dto.setIfpay("1");
        dto.setBackground(false);
        return dto;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgurl_mini() {
        return imgurl_mini;
    }

    public void setImgurl_mini(String imgurl_mini) {
        this.imgurl_mini = imgurl_mini;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
