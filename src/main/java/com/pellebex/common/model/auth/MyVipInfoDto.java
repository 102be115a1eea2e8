/*
 * Plain string holder for membership details, which AccountInfoManager receives in
 * getUserVipInfoSuccess and forwards in the GET_VIP_INFO_SUCCESS event. The fields carry no
 * annotations, so any JSON mapping has to match the field names as written, underscores included.
 */
package com.pellebex.common.model.auth;

public class MyVipInfoDto {
    private String isvip;
    private String img_url;
    private String attach_url;
    private String api_url;
    private String uid;
    private String overtimes;

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getAttach_url() {
        return attach_url;
    }

    public void setAttach_url(String attach_url) {
        this.attach_url = attach_url;
    }

    public String getApi_url() {
        return api_url;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOvertimes() {
        return overtimes;
    }

    public void setOvertimes(String overtimes) {
        this.overtimes = overtimes;
    }

    @Override
    public String toString() {
        // Prints all six fields, including uid and the three URLs.
        return "MyVipInfoDto{" +
                "isvip='" + isvip + '\'' +
                ", img_url='" + img_url + '\'' +
                ", attach_url='" + attach_url + '\'' +
                ", api_url='" + api_url + '\'' +
                ", uid='" + uid + '\'' +
                ", overtimes='" + overtimes + '\'' +
                '}';
    }
}
