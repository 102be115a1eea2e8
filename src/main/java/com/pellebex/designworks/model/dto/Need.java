/*
 * Holds one item record as plain strings plus a nested DecorationDto, and moves it between Android
 * components through a Parcel. writeToParcel writes the 24 string fields and then addr in one
 * fixed order. The Parcel constructor, used by CREATOR, and readFromParcel read them back in
 * exactly that order, so all three lists must change together. getDecoration builds a separate
 * DecorationDto from a subset of the same fields for code that works with that type.
 */
package com.pellebex.designworks.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.pellebex.designcommon.model.dto.DecorationDto;

public class Need implements Parcelable {
    /**
     * Every value is stored as the string it was set with. Nothing here parses or checks it, so
     * callers must convert numbers or flags themselves and expect null for any field that was
     * never set.
     */
    private String mid;
    private String cid;
    private String title;
    private String content;
    private String imgurl;
    private String imgurl_2;
    private String paymoney;
    private String free;
    private String vipfree;
    private String sharefree;
    private String lockgid;
    private String locktime;
    private String adfree;
    private String zoom;
    private String zoom1;
    private String zoom2;
    private String zoom3;
    private String zoom4;
    private String reuse;
    private String vieworder;
    private String creattime;
    private String updatetime;
    private String imgurl_mini;
    private String imgurl_2_mini;

    /**
     * This is the only non-string field. It is parceled with writeParcelable and read back with
     * the DecorationDto class loader, so it may travel as null. getDecoration never copies it.
     */
    private DecorationDto addr;

    /**
     * Returns a new DecorationDto on each call, so edits to the result never reach this Need. Only
     * mid, cid, title, content, imgurl, imgurl_2, paymoney, free, vipfree, sharefree, adfree,
     * creattime and vieworder are copied. lockgid, locktime, the five zoom fields, reuse,
     * updatetime, both _mini fields and addr stay unset on the result.
     */
    public DecorationDto getDecoration() {
        DecorationDto dto = new DecorationDto();
        dto.setImgurl(imgurl);
        dto.setImgurl_2(imgurl_2);
        dto.setCid(cid);
        dto.setTitle(title);
        dto.setContent(content);
        dto.setCreattime(creattime);
        dto.setFree(free);
        dto.setVipfree(vipfree);
        dto.setAdfree(adfree);
        dto.setSharefree(sharefree);
        dto.setMid(mid);
        dto.setPaymoney(paymoney);
        dto.setTitle(title);
        dto.setVieworder(vieworder);
        return dto;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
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

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgurl_2() {
        return imgurl_2;
    }

    public void setImgurl_2(String imgurl_2) {
        this.imgurl_2 = imgurl_2;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getVipfree() {
        return vipfree;
    }

    public void setVipfree(String vipfree) {
        this.vipfree = vipfree;
    }

    public String getSharefree() {
        return sharefree;
    }

    public void setSharefree(String sharefree) {
        this.sharefree = sharefree;
    }

    public String getLockgid() {
        return lockgid;
    }

    public void setLockgid(String lockgid) {
        this.lockgid = lockgid;
    }

    public String getLocktime() {
        return locktime;
    }

    public void setLocktime(String locktime) {
        this.locktime = locktime;
    }

    public String getAdfree() {
        return adfree;
    }

    public void setAdfree(String adfree) {
        this.adfree = adfree;
    }

    public String getZoom() {
        return zoom;
    }

    public void setZoom(String zoom) {
        this.zoom = zoom;
    }

    public String getZoom1() {
        return zoom1;
    }

    public void setZoom1(String zoom1) {
        this.zoom1 = zoom1;
    }

    public String getZoom2() {
        return zoom2;
    }

    public void setZoom2(String zoom2) {
        this.zoom2 = zoom2;
    }

    public String getZoom3() {
        return zoom3;
    }

    public void setZoom3(String zoom3) {
        this.zoom3 = zoom3;
    }

    public String getZoom4() {
        return zoom4;
    }

    public void setZoom4(String zoom4) {
        this.zoom4 = zoom4;
    }

    public String getReuse() {
        return reuse;
    }

    public void setReuse(String reuse) {
        this.reuse = reuse;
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

    public String getImgurl_2_mini() {
        return imgurl_2_mini;
    }

    public void setImgurl_2_mini(String imgurl_2_mini) {
        this.imgurl_2_mini = imgurl_2_mini;
    }

    public DecorationDto getAddr() {
        return addr;
    }

    public void setAddr(DecorationDto addr) {
        this.addr = addr;
    }

    /**
     * Leaves every field null until the setters or readFromParcel fill them.
     */
    public Need() {
    }

    @Override
    public int describeContents() {
        // Zero tells the Parcel framework that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format, because each readString on the reading side takes
        // the next string. Inserting, removing or swapping a line here without the same change in
        // readFromParcel and Need(Parcel) shifts every later field into the wrong slot. Null
        // strings are written and read back as null.
        dest.writeString(this.mid);
        dest.writeString(this.cid);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.imgurl);
        dest.writeString(this.imgurl_2);
        dest.writeString(this.paymoney);
        dest.writeString(this.free);
        dest.writeString(this.vipfree);
        dest.writeString(this.sharefree);
        dest.writeString(this.lockgid);
        dest.writeString(this.locktime);
        dest.writeString(this.adfree);
        dest.writeString(this.zoom);
        dest.writeString(this.zoom1);
        dest.writeString(this.zoom2);
        dest.writeString(this.zoom3);
        dest.writeString(this.zoom4);
        dest.writeString(this.reuse);
        dest.writeString(this.vieworder);
        dest.writeString(this.creattime);
        dest.writeString(this.updatetime);
        dest.writeString(this.imgurl_mini);
        dest.writeString(this.imgurl_2_mini);
        // Written last, after all 24 strings, and passed the same flags so the nested object sees
        // the same write context.
        dest.writeParcelable(this.addr, flags);
    }

    /**
     * Refills an existing instance instead of making a new one, overwriting all 25 fields. The
     * parcel must be positioned at the start of data written by writeToParcel, or every field is
     * read from the wrong slot.
     */
    public void readFromParcel(Parcel source) {
        this.mid = source.readString();
        this.cid = source.readString();
        this.title = source.readString();
        this.content = source.readString();
        this.imgurl = source.readString();
        this.imgurl_2 = source.readString();
        this.paymoney = source.readString();
        this.free = source.readString();
        this.vipfree = source.readString();
        this.sharefree = source.readString();
        this.lockgid = source.readString();
        this.locktime = source.readString();
        this.adfree = source.readString();
        this.zoom = source.readString();
        this.zoom1 = source.readString();
        this.zoom2 = source.readString();
        this.zoom3 = source.readString();
        this.zoom4 = source.readString();
        this.reuse = source.readString();
        this.vieworder = source.readString();
        this.creattime = source.readString();
        this.updatetime = source.readString();
        this.imgurl_mini = source.readString();
        this.imgurl_2_mini = source.readString();
        this.addr = source.readParcelable(DecorationDto.class.getClassLoader());
    }

    /**
     * Reads the same sequence as readFromParcel. It is reached through CREATOR when a parcel is
     * turned back into a new Need.
     */
    protected Need(Parcel in) {
        this.mid = in.readString();
        this.cid = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.imgurl = in.readString();
        this.imgurl_2 = in.readString();
        this.paymoney = in.readString();
        this.free = in.readString();
        this.vipfree = in.readString();
        this.sharefree = in.readString();
        this.lockgid = in.readString();
        this.locktime = in.readString();
        this.adfree = in.readString();
        this.zoom = in.readString();
        this.zoom1 = in.readString();
        this.zoom2 = in.readString();
        this.zoom3 = in.readString();
        this.zoom4 = in.readString();
        this.reuse = in.readString();
        this.vieworder = in.readString();
        this.creattime = in.readString();
        this.updatetime = in.readString();
        this.imgurl_mini = in.readString();
        this.imgurl_2_mini = in.readString();
        this.addr = in.readParcelable(DecorationDto.class.getClassLoader());
    }

    /**
     * The Parcelable contract needs this public static field. The system uses it to rebuild a Need
     * from a parcel and to create arrays of them.
     */
    public static final Parcelable.Creator<Need> CREATOR = new Parcelable.Creator<Need>() {
        @Override
        public Need createFromParcel(Parcel source) {
            return new Need(source);
        }

        @Override
        public Need[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new Need[size];
        }
    };
}
