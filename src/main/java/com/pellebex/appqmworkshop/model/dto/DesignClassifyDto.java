/*
 * Holds one design category as received from the server, with nested subcategories of the same
 * type in sub, and supports both diff-based list updates and Parcel transfer between Android
 * components. Every field is kept as a string, including flags and ordering values. writeToParcel
 * and the Parcel constructor must handle fields in the same order, so adding a field means
 * changing both in step.
 */
package com.pellebex.appqmworkshop.model.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cybetix.mvp.utils.diff.IDiffInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计分类
 */
public class DesignClassifyDto implements IDiffInterface, Parcelable {
    private String cid;
    private String fup;
    private String ifsub;
    private String name;
    private String descrip;
    private String vieworder;
    private String locked;
    private String background;
    private String creattime;
    /**
     * Never null after the Parcel constructor, which always assigns a new list, even if sub was
     * null when written.
     */
    private List<DesignClassifyDto> sub;

    public List<DesignClassifyDto> getSub() {
        return sub;
    }

    public void setSub(List<DesignClassifyDto> sub) {
        this.sub = sub;
    }

    @Override
    public String getDiffItemId() {
        return cid;
    }

    /**
     * Joins all scalar fields with "|" but leaves out sub, so a change only inside the
     * subcategories does not mark this item as changed; null fields appear as "null".
     */
    @Override
    public String getDiffContent() {
        return cid + "|" + fup + "|" + ifsub + "|" + name + "|" + descrip + "|" + vieworder + "|"
                + locked + "|" + background + "|" + creattime;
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

    /**
     * True only when background is exactly "1"; null, "0" or any other text gives false.
     */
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
        // Written last, so it must also be read last; each element is written as a Parcelable
        // through its own writeToParcel.
        dest.writeList(this.sub);
    }

    public DesignClassifyDto() {
    }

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
        // Fills a fresh list; the class loader lets readList rebuild the nested DesignClassifyDto
        // items through CREATOR.
        this.sub = new ArrayList<DesignClassifyDto>();
        in.readList(this.sub, DesignClassifyDto.class.getClassLoader());
    }

    /**
     * Static creator that Android uses to rebuild instances, and arrays of them, from a Parcel.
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
}
