/*
 * Describes one classification entry and its nested sub-entries, filled through setters and passed
 * between components as a Parcelable. Most flags are kept as strings and read as booleans by
 * comparing them to "1", so any other value, null included, counts as false. Writing to and
 * reading from a Parcel walk the same fields in the same order, with the sub list last, while the
 * select flag lives only in memory. For list diffing, cid is the item identity.
 */
package com.pellebex.designlevel.model.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.utils.diff.IDiffInterface;

import java.util.ArrayList;
import java.util.List;

public class DesignClassifyDto implements IDiffInterface, Parcelable {
    /**
     * cid
     * fup
     * ifsub
     * name
     * descrip
     * vieworder
     * locked
     * background : 0/1
     * creattime
     * star : 级别
     * sub : []
     */
    private String cid;
    private String fup;
    private String ifsub;
    private String name;
    private String descrip;
    private String vieworder;
    private String locked;
    /**
     * 是否为背景图
     */
    private String background;
    private String creattime;
    private boolean select;
    private List<DesignClassifyDto> sub;

    /**
     * True only when ifvip equals "1"; null or any other text gives false.
     */
    public boolean ifVip() {
        return TextUtils.equals("1", ifvip);
    }

    public String getIfvip() {
        return ifvip;
    }

    public void setIfvip(String ifvip) {
        this.ifvip = ifvip;
    }

    /**
     * 是否收费
     */
    private String ifvip;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    /**
     * 封面图
     */
    private String imgurl;

    /**
     * 级别
     */
    private String star;

    /**
     * 是否显示 1显示
     */
    private String ifshow;

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getIfshow() {
        return ifshow;
    }

    public void setIfshow(String ifshow) {
        this.ifshow = ifshow;
    }

    public List<DesignClassifyDto> getSub() {
        return sub;
    }

    public void setSub(List<DesignClassifyDto> sub) {
        this.sub = sub;
    }

    /**
     * Diffing treats entries with the same cid as the same item, so cid needs to be unique within
     * one list.
     */
    @Override
    public String getDiffItemId() {
        return cid;
    }

    @Override
    public String getDiffContent() {
        return toString();
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getFup() {
        return fup;
    }

    public void setFup(String fup) {
        this.fup = fup;
    }

    public String getIfsub() {
        return ifsub;
    }

    public void setIfsub(String ifsub) {
        this.ifsub = ifsub;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getVieworder() {
        return vieworder;
    }

    public void setVieworder(String vieworder) {
        this.vieworder = vieworder;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getBackground() {
        return background;
    }

    public boolean isBackground() {
        return TextUtils.equals("1", background);
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getCreattime() {
        return creattime;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: the Parcel constructor reads the same thirteen strings
     * in this order and then the list, so adding or moving a field means changing both places;
     * select is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cid);
        dest.writeString(this.fup);
        dest.writeString(this.ifsub);
        dest.writeString(this.name);
        dest.writeString(this.descrip);
        dest.writeString(this.vieworder);
        dest.writeString(this.locked);
        dest.writeString(this.background);
        dest.writeString(this.creattime);
        dest.writeString(this.ifvip);
        dest.writeString(this.imgurl);
        dest.writeString(this.star);
        dest.writeString(this.ifshow);
        // writeList stores each nested entry, which is parcelled again through this same method.
        dest.writeList(this.sub);
    }

    public DesignClassifyDto() {
    }

    /**
     * Must read in exactly the order writeToParcel writes, or every later value lands in the wrong
     * field.
     */
    protected DesignClassifyDto(Parcel in) {
        this.cid = in.readString();
        this.fup = in.readString();
        this.ifsub = in.readString();
        this.name = in.readString();
        this.descrip = in.readString();
        this.vieworder = in.readString();
        this.locked = in.readString();
        this.background = in.readString();
        this.creattime = in.readString();
        this.ifvip = in.readString();
        this.imgurl = in.readString();
        this.star = in.readString();
        this.ifshow = in.readString();
        // A fresh list is created before readList fills it, so after unparcelling sub is always a
        // list rather than null, and the class loader lets nested DesignClassifyDto items be
        // rebuilt.
        this.sub = new ArrayList<DesignClassifyDto>();
        in.readList(this.sub, DesignClassifyDto.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild single entries and arrays of entries from a Parcel.
     */
    public static final Parcelable.Creator<DesignClassifyDto> CREATOR = new Parcelable.Creator<DesignClassifyDto>() {
        @Override
        public DesignClassifyDto createFromParcel(Parcel source) {
            return new DesignClassifyDto(source);
        }

        @Override
        public DesignClassifyDto[] newArray(int size) {
            return new DesignClassifyDto[size];
        }
    };

    /**
     * Parses star, the level text, into an int through NumberUtils.toInt.
     */
    public int getDifficultyStar() {
        return NumberUtils.toInt(star);
    }

    public boolean isShow() {
        return TextUtils.equals("1", ifshow);
    }

    /**
     * Selection is an in-memory flag that is left out of the Parcel, so a copy rebuilt from a
     * Parcel starts unselected.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelected() {
        return select;
    }

}
