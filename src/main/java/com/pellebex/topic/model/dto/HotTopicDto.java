/*
 * Carries one page of the topic list: a PageDto plus a list of DataBean rows. It arrives inside a
 * JsonResult from getHotTopicList, and HotTopicPresenter passes it unchanged to the view. Each
 * DataBean keeps all fifteen of its values as strings, including counts and flags. A DataBean can
 * be written to an Android Parcel and rebuilt from one, which works only because writeToParcel and
 * the Parcel constructor visit the fields in the same order. getIffollow is the one accessor that
 * converts its raw value, turning the stored string into a boolean.
 */
package com.pellebex.topic.model.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cybetix.mvp.utils.diff.IDiffInterface;
import com.pellebex.common.model.dto.PageDto;

import java.util.List;

public class HotTopicDto {

    private PageDto page;
    /**
     * Stays null until setData is called; nothing here supplies an empty list, so readers of
     * getData must handle null.
     */
    private List<DataBean> data;

    public PageDto getPage() {
        return page;
    }

    public void setPage(PageDto page) {
        this.page = page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One topic row. It is Parcelable so instances can travel in a Bundle or Intent, and it
     * implements IDiffInterface but supplies no diff data.
     */
    public static class DataBean implements Parcelable, IDiffInterface {

        private String cid;
        private String uid;
        private String cname;
        private String descx;
        private String postdate;
        private String img;
        private String dig;
        private String isvip;
        private String hits;
        private String weekdig;
        private String attention;
        private String nums;
        private String ifcheck;
        private String iffollow;
        private String iffollowtime;

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public String getIsvip() {
            return isvip;
        }

        public void setIsvip(String isvip) {
            this.isvip = isvip;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getDescx() {
            return descx;
        }

        public void setDescx(String descx) {
            this.descx = descx;
        }

        public String getPostdate() {
            return postdate;
        }

        public void setPostdate(String postdate) {
            this.postdate = postdate;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getDig() {
            return dig;
        }

        public void setDig(String dig) {
            this.dig = dig;
        }

        public String getWeekdig() {
            return weekdig;
        }

        public void setWeekdig(String weekdig) {
            this.weekdig = weekdig;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public String getIfcheck() {
            return ifcheck;
        }

        public void setIfcheck(String ifcheck) {
            this.ifcheck = ifcheck;
        }

        /**
         * Returns true only when iffollow is exactly "1"; null, "0", empty or any other text gives
         * false, and TextUtils.equals accepts null without throwing. The raw string has no getter,
         * so a value set through setIffollow can only be read back as this boolean.
         */
        public boolean getIffollow() {
            return TextUtils.equals("1", iffollow);
        }

        public void setIffollow(String iffollow) {
            this.iffollow = iffollow;
        }

        public String getIffollowtime() {
            return iffollowtime;
        }

        public void setIffollowtime(String iffollowtime) {
            this.iffollowtime = iffollowtime;
        }

        /**
         * Leaves every field null; a DataBean built this way parcels as fifteen null strings.
         */
        public DataBean() {
        }

        /**
         * Writes the fifteen fields in a fixed order that the Parcel constructor reads back
         * position by position. Adding, removing or reordering a field in one place but not the
         * other shifts every later value into the wrong field; for example, dropping img here
         * would make the reader put dig into img.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.cid);
            parcel.writeString(this.uid);
            parcel.writeString(this.cname);
            parcel.writeString(this.descx);
            parcel.writeString(this.postdate);
            parcel.writeString(this.img);
            parcel.writeString(this.dig);
            parcel.writeString(this.isvip);
            parcel.writeString(this.hits);
            parcel.writeString(this.weekdig);
            parcel.writeString(this.attention);
            parcel.writeString(this.nums);
            parcel.writeString(this.ifcheck);
            parcel.writeString(this.iffollow);
            parcel.writeString(this.iffollowtime);
        }

        @Override
        public int describeContents() {
            // Zero because only strings are written, with no file descriptors.
            return 0;
        }

        protected DataBean(Parcel parcel) {
            this.cid = parcel.readString();
            this.uid = parcel.readString();
            this.cname = parcel.readString();
            this.descx = parcel.readString();
            this.postdate = parcel.readString();
            this.img = parcel.readString();
            this.dig = parcel.readString();
            this.isvip = parcel.readString();
            this.hits = parcel.readString();
            this.weekdig = parcel.readString();
            this.attention = parcel.readString();
            this.nums = parcel.readString();
            this.ifcheck = parcel.readString();
            this.iffollow = parcel.readString();
            this.iffollowtime = parcel.readString();
        }

        /**
         * Required by the Parcelable contract so Android can rebuild DataBean objects; newArray
         * returns an array of the given size whose slots are all null.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel parcel) {
                return new DataBean(parcel);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Both diff methods return null for every item, so IDiffInterface users get no id or
         * content from this type.
         */
        @Override
        public String getDiffItemId() {
            return null;
        }

        @Override
        public String getDiffContent() {
            return null;
        }
    }

}
