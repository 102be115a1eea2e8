/*
 * Holds one note record whose fields match its JSON keys and travels between components as a
 * Parcelable. The public key is mapped by Gson onto publicX, which is read back as a boolean.
 * Parcel writing and reading cover the twelve string fields in one fixed order, while the select
 * flag stays in memory only.
 */
package com.pellebex.designlevel.model.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class NoteDto implements Parcelable {

    /**
     * id
     * uid
     * cid
     * title : 标题
     * content : 内容
     * nums : 笔记数量
     * public : 是否公开
     * imgurl : 封面
     * vieworder : 排序
     * creattime
     * updatetime
     * imgurl_mini : 小封面
     */

    private String id;
    private String uid;
    private String cid;
    private String title;
    private String content;
    private String nums;
    /**
     * public is a Java keyword and cannot name a field, so this annotation binds the JSON key
     * public to publicX.
     */
    @SerializedName("public")
    private String publicX;
    private String imgurl;
    private String vieworder;
    private String creattime;
    private String updatetime;
    private String imgurl_mini;
    /**
     * 是否被选中了
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Static accessor returning the same object as the public CREATOR field.
     */
    public static Creator<NoteDto> getCREATOR() {
        return CREATOR;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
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

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    /**
     * Returns a boolean although the setter takes text: true only when publicX is exactly "1", so
     * "0", null or any other value reads as not public.
     */
    public boolean getPublicX() {
        return TextUtils.equals("1", publicX);
    }

    public void setPublicX(String publicX) {
        this.publicX = publicX;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getVieworder() {
        return vieworder;
    }

    public void setVieworder(String vieworder) {
        this.vieworder = vieworder;
    }

    public String getCreattime() {
        return creattime;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getImgurl_mini() {
        return imgurl_mini;
    }

    public void setImgurl_mini(String imgurl_mini) {
        this.imgurl_mini = imgurl_mini;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twelve strings in a fixed order that the Parcel constructor must read back
     * identically; select is left out, so unparcelled notes start unselected.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.cid);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.nums);
        dest.writeString(this.publicX);
        dest.writeString(this.imgurl);
        dest.writeString(this.vieworder);
        dest.writeString(this.creattime);
        dest.writeString(this.updatetime);
        dest.writeString(this.imgurl_mini);
    }

    public NoteDto() {
    }

    /**
     * Reads must mirror writeToParcel field by field; a skipped or reordered read shifts every
     * later value into the wrong field.
     */
    protected NoteDto(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.cid = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.nums = in.readString();
        this.publicX = in.readString();
        this.imgurl = in.readString();
        this.vieworder = in.readString();
        this.creattime = in.readString();
        this.updatetime = in.readString();
        this.imgurl_mini = in.readString();
    }

    /**
     * Android calls this to rebuild notes and note arrays from a Parcel.
     */
    public static final Parcelable.Creator<NoteDto> CREATOR = new Parcelable.Creator<NoteDto>() {
        @Override
        public NoteDto createFromParcel(Parcel source) {
            return new NoteDto(source);
        }

        @Override
        public NoteDto[] newArray(int size) {
            return new NoteDto[size];
        }
    };
}
