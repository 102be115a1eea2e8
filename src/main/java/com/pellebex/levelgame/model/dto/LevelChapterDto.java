/*
 * Holds one chapter record as a parcelable data object built on DecorationDto, with string fields,
 * a list of LevelStarDto entries and links to the next and previous chapters as SkipChapterDto.
 * writeToParcel and the protected Parcel constructor must handle the same fields in the same order
 * after the superclass's own data, and CREATOR rebuilds instances through that constructor. Every
 * field is kept as a String, so the one derived value, isFinish, compares text rather than
 * numbers. The nested PrizeBean is a separate two-string parcelable that uses the same pairing of
 * writes and reads.
 */
package com.pellebex.levelgame.model.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designcommon.model.dto.LevelStarDto;

import java.util.List;

/**
 * Extends DecorationDto, so the superclass state travels through the same parcel ahead of the
 * fields below.
 */
public class LevelChapterDto extends DecorationDto {

    private String pid;
    private String name;
    private String needstar;
    private String description;
    private String level;
    private String updatetime;
    private String finish;
    private String finishstar;
    /**
     * May be null, because writeTypedList writes a null list as a marker and createTypedArrayList
     * reads that marker back as null.
     */
    private List<LevelStarDto> staraddr;
    /**
     * Either link may be null, since writeParcelable and readParcelable carry a null through the
     * parcel unchanged.
     */
    private SkipChapterDto nextchapter;
    private SkipChapterDto lastchapter;

    public SkipChapterDto getNextchapter() {
        return nextchapter;
    }

    public void setNextchapter(SkipChapterDto nextchapter) {
        this.nextchapter = nextchapter;
    }

    public SkipChapterDto getLastchapter()  {
        return lastchapter;
    }

    public void setLastchapter(SkipChapterDto lastchapter) {
        this.lastchapter = lastchapter;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public String getFinishstar() {
        return finishstar;
    }

    public void setFinishstar(String finishstar) {
        this.finishstar = finishstar;
    }

    public List<LevelStarDto> getStaraddr() {
        return staraddr;
    }

    public void setStaraddr(List<LevelStarDto> staraddr) {
        this.staraddr = staraddr;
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

    public String getNeedstar() {
        return needstar;
    }

    public void setNeedstar(String needstar) {
        this.needstar = needstar;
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

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * True only when finish is exactly the string "1". A null finish, "0", " 1" or any other text
     * gives false, because TextUtils.equals compares by content and treats a single null side as
     * unequal.
     */
    public boolean isFinish() {
        return TextUtils.equals("1", finish);
    }

    public LevelChapterDto() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data is written first, and the Parcel constructor calls super(in) first to
        // match. Reordering any write below without its read would shift every later field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        dest.writeString(this.needstar);
        dest.writeString(this.description);
        dest.writeString(this.level);
        dest.writeString(this.updatetime);
        dest.writeString(this.finish);
        dest.writeString(this.finishstar);
        dest.writeTypedList(this.staraddr);
        dest.writeParcelable(this.nextchapter, flags);
        dest.writeParcelable(this.lastchapter, flags);
    }

    protected LevelChapterDto(Parcel in) {
        super(in);
        this.pid = in.readString();
        this.name = in.readString();
        this.needstar = in.readString();
        this.description = in.readString();
        this.level = in.readString();
        this.updatetime = in.readString();
        this.finish = in.readString();
        this.finishstar = in.readString();
        // Uses LevelStarDto.CREATOR to rebuild each element. This read must come after the eight
        // string reads to match the position of writeTypedList.
        this.staraddr = in.createTypedArrayList(LevelStarDto.CREATOR);
        // The class loader of SkipChapterDto lets readParcelable find that class's CREATOR. The
        // next link is read before the previous one, as in the write order.
        this.nextchapter = in.readParcelable(SkipChapterDto.class.getClassLoader());
        this.lastchapter = in.readParcelable(SkipChapterDto.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LevelChapterDto> CREATOR = new Parcelable.Creator<LevelChapterDto>() {
        @Override
        public LevelChapterDto createFromParcel(Parcel source) {
            return new LevelChapterDto(source);
        }

        @Override
        public LevelChapterDto[] newArray(int size) {
            return new LevelChapterDto[size];
        }
    };

    public static class PrizeBean implements Parcelable {

        private String price;
        private String matter;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMatter() {
            return matter;
        }

        public void setMatter(String matter) {
            this.matter = matter;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.price);
            dest.writeString(this.matter);
        }

        public PrizeBean() {
        }

        protected PrizeBean(Parcel in) {
            this.price = in.readString();
            this.matter = in.readString();
        }

        public static final Parcelable.Creator<PrizeBean> CREATOR = new Parcelable.Creator<PrizeBean>() {
            @Override
            public PrizeBean createFromParcel(Parcel source) {
                return new PrizeBean(source);
            }

            @Override
            public PrizeBean[] newArray(int size) {
                return new PrizeBean[size];
            }
        };
    }
}
