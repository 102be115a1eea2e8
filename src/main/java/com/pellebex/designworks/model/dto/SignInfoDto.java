/*
 * Describes one day of the sign-in list returned by getSignInfo and getDesignSignInfo, and plugs
 * into list diffing through IDiffInterface. The two flag fields are exposed as booleans that are
 * true only for the string "1".
 */
package com.pellebex.designworks.model.dto;

import android.text.TextUtils;

import com.cybetix.mvp.utils.diff.IDiffInterface;
import com.google.gson.annotations.SerializedName;

public class SignInfoDto implements IDiffInterface {
    private String room;
    private String money;
    private String day;
    private String title;
    private String imgurl;
    private String qdtime;  //已完成就显示签到时间
    /**
     * The JSON key is double, which is a Java keyword, so this annotation makes Gson map that key
     * onto a field with a legal name.
     */
    @SerializedName("double")
    private String doubleReward;
    private String isbq;  //1是已补签 0是不能补签

    /**
     * TextUtils.equals accepts null, so a missing value reads as false instead of throwing.
     */
    public boolean getDoubleReward() {
        return TextUtils.equals("1", doubleReward);
    }

    public void setDoubleReward(String doubleReward) {
        this.doubleReward = doubleReward;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getQdtime() {
        return qdtime;
    }

    public void setQdtime(String qdtime) {
        this.qdtime = qdtime;
    }

    /**
     * Same rule as getDoubleReward: only "1" gives true, and null or any other value gives false.
     */
    public boolean getIsbq() {
        return TextUtils.equals("1", isbq);
    }

    public void setIsbq(String isbq) {
        this.isbq = isbq;
    }

    /**
     * Both diff id and diff content come from toString, so two items match only when every printed
     * field is equal. doubleReward is not printed, so the diff content appends it to show a change
     * to it alone.
     */
    @Override
    public String getDiffItemId() {
        return toString();
    }

    @Override
    public String getDiffContent() {
        // A null doubleReward appends the text null, so null and "1" still give different content.
        return toString() + doubleReward;
    }

    @Override
    public String toString() {
        // doubleReward is left out here, which is why getDiffContent appends it. Any field added
        // later must be printed here too, or a change to it will not change the diff id or
        // content.
        return "SignInfoDto{" +
                "room='" + room + '\'' +
                ", money='" + money + '\'' +
                ", day='" + day + '\'' +
                ", title='" + title + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", qdtime='" + qdtime + '\'' +
                ", isbq='" + isbq + '\'' +
                '}';
    }
}
