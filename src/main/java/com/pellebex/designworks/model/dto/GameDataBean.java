/*
 * Holds one game entry's data as Strings and two lists, and carries it between Android components
 * through a Parcel. Several getters derive their value instead of returning the raw field: failure
 * and ck become booleans, and profession and style fall back to the tips fields when empty. For
 * list diffing, pid is the item identity and the toString text is the content, so only the fields
 * printed there count as content changes. writeToParcel, readFromParcel and the Parcel constructor
 * share one fixed field order, and an added field must go into all three at the same position.
 */
package com.pellebex.designworks.model.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.cybetix.mvp.utils.diff.IDiffInterface;
import com.pellebex.designcommon.model.dto.DecorationDto;

import java.util.List;

public class GameDataBean  extends MultipleDto implements IDiffInterface, Parcelable {

    private String id;
    private String pid;
    private String jobid;
    private String name;
    private String imgurl;
    /**
     * Raw flag text: getFailure turns it into a boolean, and no getter returns the string itself.
     */
    private String failure;
    /**
     * Both lists may be null. They are parcelled with their element types' CREATOR objects, so
     * DecorationDto and ImageData must stay Parcelable.
     */
    private List<DecorationDto> mrbackgroup;
    private List<ImageData> plan_photo;
    private String needcredit;
    private String url;
    private String profession;
    private String style;
    private String description;
    private String level; //难度
    private String ck; //是否查看过
    private String star;
    private String skip;
    private String tips;
    private String tips_1;
    private String tips_2;
    /**
     * This field and reference_img have getters but no setters; within this class only the Parcel
     * constructor and readFromParcel assign them.
     */
    private String mrcid;
    private String screen;
    private String reference_img;
    private String credit;
    private String cgcredit;

    public String getNeedcredit() {
        return needcredit;
    }

    public void setNeedcredit(String needcredit) {
        this.needcredit = needcredit;
    }

    public List<ImageData> getPlan_photo() {
        return plan_photo;
    }

    public void setPlan_photo(List<ImageData> plan_photo) {
        this.plan_photo = plan_photo;
    }

    public List<DecorationDto> getMrbackgroup() {
        return mrbackgroup;
    }

    public void setMrbackgroup(List<DecorationDto> mrbackgroup) {
        this.mrbackgroup = mrbackgroup;
    }

    /**
     * True only when failure is exactly "1". Null, empty or any other text gives false, and
     * TextUtils.equals accepts null without throwing.
     */
    public boolean getFailure() {
        return TextUtils.equals("1", failure);
    }

    public void setFailure(String failure) {
        this.failure = failure;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getReference_img() {
        return reference_img;
    }

    public String getMrcid() {
        return mrcid;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getJobid() {
        return jobid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCgcredit() {
        return cgcredit;
    }

    public void setCgcredit(String cgcredit) {
        this.cgcredit = cgcredit;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    /**
     * Falls back to getProfession2 when profession is null or empty. With profession "", tips_1
     * "A" and tips_2 "B", the result is "A/B".
     */
    public String getProfession() {
        return TextUtils.isEmpty(profession) ? getProfession2() : profession ;
    }

    /**
     * Returns "" only when both tips are null or empty. Otherwise it joins them with "/" and swaps
     * a null side for "", so tips_1 "A" with tips_2 null gives "A/", and tips_1 "" with tips_2 "B"
     * gives "/B".
     */
    public String getProfession2() {
        return TextUtils.isEmpty(tips_1) && TextUtils.isEmpty(tips_2) ? "" :
                (tips_1 == null ? "" : tips_1) + "/" + (tips_2 == null ? "" : tips_2);
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    /**
     * Uses tips when style is null or empty, so the result can still be null if tips is null too.
     */
    public String getStyle() {
        return TextUtils.isEmpty(style) ? tips : style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Same rule as getFailure: true only for the exact text "1".
     */
    public boolean getCk() {
        return TextUtils.equals("1", ck);
    }

    public void setCk(String ck) {
        this.ck = ck;
    }

    public String getSkip() {
        return skip;
    }

    public void setSkip(String skip) {
        this.skip = skip;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    /**
     * pid, not id, identifies the item for diffing, so two entries with the same pid count as the
     * same item; a null pid is returned as is.
     */
    @Override
    public String getDiffItemId() {
        return pid;
    }

    /**
     * Content equality rests on the toString text, which covers pid, name, imgurl, profession,
     * style, description, level, ck, skip and credit. A change only in other fields, such as star,
     * url or plan_photo, leaves this string unchanged.
     */
    @Override
    public String getDiffContent() {
        return toString();
    }

    /**
     * Prints the raw profession and style fields, not the fallback values their getters return, so
     * a change in the tips fields alone does not alter this text.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "pid='" + pid + '\'' +
                ", name='" + name + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", profession='" + profession + '\'' +
                ", style='" + style + '\'' +
                ", description='" + description + '\'' +
                ", level='" + level + '\'' +
                ", ck='" + ck + '\'' +
                ", skip='" + skip + '\'' +
                ", credit='" + credit + '\'' +
                '}';
    }

    /**
     * A full image URL and its mini variant, parcelled as two strings in that order.
     */
    public static class ImageData implements Parcelable {
        private String imgurl;
        private String imgurl_mini;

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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must keep the same order as the Parcel constructor below, because a Parcel is read back
         * by position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imgurl);
            dest.writeString(this.imgurl_mini);
        }

        public ImageData() {
        }

        protected ImageData(Parcel in) {
            this.imgurl = in.readString();
            this.imgurl_mini = in.readString();
        }

        public static final Parcelable.Creator<ImageData> CREATOR = new Parcelable.Creator<ImageData>() {
            @Override
            public ImageData createFromParcel(Parcel source) {
                return new ImageData(source);
            }

            @Override
            public ImageData[] newArray(int size) {
                return new ImageData[size];
            }
        };
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public GameDataBean() {
    }

    /**
     * Passes the item type to MultipleDto; the no-argument constructor above leaves that state to
     * MultipleDto's own no-argument constructor.
     */
    public GameDataBean(int itemType) {
        super(itemType);
    }

    /**
     * Writes only the fields declared in this class and nothing held by MultipleDto, so a rebuilt
     * object gets MultipleDto's no-argument state.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.pid);
        dest.writeString(this.jobid);
        dest.writeString(this.name);
        dest.writeString(this.imgurl);
        dest.writeString(this.failure);
        // writeTypedList writes a null list as a marker, so createTypedArrayList on the reading
        // side returns null rather than an empty list.
        dest.writeTypedList(this.mrbackgroup);
        dest.writeTypedList(this.plan_photo);
        dest.writeString(this.needcredit);
        dest.writeString(this.url);
        dest.writeString(this.profession);
        dest.writeString(this.style);
        dest.writeString(this.description);
        dest.writeString(this.level);
        dest.writeString(this.ck);
        dest.writeString(this.star);
        dest.writeString(this.skip);
        dest.writeString(this.tips);
        dest.writeString(this.tips_1);
        dest.writeString(this.tips_2);
        dest.writeString(this.mrcid);
        dest.writeString(this.screen);
        dest.writeString(this.reference_img);
        dest.writeString(this.credit);
        dest.writeString(this.cgcredit);
    }

    /**
     * Refills an existing instance in the exact order writeToParcel used, replacing both lists
     * with new ones. The Parcel must be positioned at the start of this object's data.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.pid = source.readString();
        this.jobid = source.readString();
        this.name = source.readString();
        this.imgurl = source.readString();
        this.failure = source.readString();
        this.mrbackgroup = source.createTypedArrayList(DecorationDto.CREATOR);
        this.plan_photo = source.createTypedArrayList(ImageData.CREATOR);
        this.needcredit = source.readString();
        this.url = source.readString();
        this.profession = source.readString();
        this.style = source.readString();
        this.description = source.readString();
        this.level = source.readString();
        this.ck = source.readString();
        this.star = source.readString();
        this.skip = source.readString();
        this.tips = source.readString();
        this.tips_1 = source.readString();
        this.tips_2 = source.readString();
        this.mrcid = source.readString();
        this.screen = source.readString();
        this.reference_img = source.readString();
        this.credit = source.readString();
        this.cgcredit = source.readString();
    }

    /**
     * Used by CREATOR. It reads in the same order as writeToParcel, and HomeGameDataBean calls it
     * before reading its own extra value.
     */
    protected GameDataBean(Parcel in) {
        this.id = in.readString();
        this.pid = in.readString();
        this.jobid = in.readString();
        this.name = in.readString();
        this.imgurl = in.readString();
        this.failure = in.readString();
        this.mrbackgroup = in.createTypedArrayList(DecorationDto.CREATOR);
        this.plan_photo = in.createTypedArrayList(ImageData.CREATOR);
        this.needcredit = in.readString();
        this.url = in.readString();
        this.profession = in.readString();
        this.style = in.readString();
        this.description = in.readString();
        this.level = in.readString();
        this.ck = in.readString();
        this.star = in.readString();
        this.skip = in.readString();
        this.tips = in.readString();
        this.tips_1 = in.readString();
        this.tips_2 = in.readString();
        this.mrcid = in.readString();
        this.screen = in.readString();
        this.reference_img = in.readString();
        this.credit = in.readString();
        this.cgcredit = in.readString();
    }

    /**
     * Android calls this to rebuild single instances and arrays from a Parcel; subclasses declare
     * their own CREATOR.
     */
    public static final Parcelable.Creator<GameDataBean> CREATOR = new Parcelable.Creator<GameDataBean>() {
        @Override
        public GameDataBean createFromParcel(Parcel source) {
            return new GameDataBean(source);
        }

        @Override
        public GameDataBean[] newArray(int size) {
            return new GameDataBean[size];
        }
    };
}
