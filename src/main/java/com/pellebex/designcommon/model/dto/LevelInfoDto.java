/*
 * Holds one level placed on a drawing canvas. It adds level data, star entries, lists of related
 * levels, child and parent links and a prize to the state inherited from DecorationDto. getItem
 * builds the canvas item, and the getArgs variants flatten placement into a comma-separated record
 * with a fixed field count. Parcel writing and both reading paths share one field order. A level's
 * child and parent links are written as nested copies, and the back-links are rebuilt on read. The
 * nested beans map their three strings to the JSON keys "1" to "3" for Gson.
 */
package com.pellebex.designcommon.model.dto;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.cybetix.drawerlib.core.IDrawer;
import com.cybetix.drawerlib.item.BaseItem;
import com.cybetix.drawerlib.item.BaseSelectableItem;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.google.gson.annotations.SerializedName;
import com.pellebex.designcommon.drawer.DecoratorItem;
import com.pellebex.designcommon.drawer.LevelItem;

import java.util.List;

/**
 * Most fields are kept as the raw strings given. Numeric and flag views are derived only when
 * read, through getCgcreditInt, getFinishstar, getLevelInt and isFinish.
 */
public class LevelInfoDto extends DecorationDto {

    private String pid;
    private String name;
    private String description;
    private String level;
    private String stone;
    private String updatetime;
    private String backgroup;
    private String backgroup_mini;
    /**
     * Star entries for this level; they are parcelled with LevelStarDto.CREATOR.
     */
    private List<LevelStarDto> star;
    /**
     * Related levels held as full LevelInfoDto entries, so each entry is parcelled in full,
     * including its own lists and links.
     */
    private List<LevelInfoDto> need;
    private List<LevelInfoDto> matter;
    /**
     * Selection flag; besides the need list, it is the only non-identity field that copy carries
     * over.
     */
    private boolean select;
    private boolean edited;
    private String credit;
    private String answer;

    /**
     * These stay raw strings; a value that is not a number, or a finish that is not exactly "1",
     * is only interpreted when one of the derived getters reads it.
     */
    private String tg;
    private String finish;
    private String finishstar;
    private String cgcredit;

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    private String screen;

    /**
     * Child and parent form a two-way chain between levels when each side points back to the
     * other; the parcel code keeps that back-link when the chain is parcelled.
     */
    private LevelInfoDto child;
    private LevelInfoDto parent;
    private boolean isTip;
    private boolean isCurrent;
    private boolean add;

    private PrizeBean prize;

    /**
     * When true and no item exists yet, getItem builds a LevelItem instead of going through the
     * superclass.
     */
    private boolean anin;

    public String getTg() {
        return tg;
    }

    public void setTg(String tg) {
        this.tg = tg;
    }

    public void setTip(boolean tip) {
        isTip = tip;
    }

    public boolean isTip() {
        return isTip;
    }

    public String getCgcredit() {
        return cgcredit;
    }

    /**
     * Numeric view of cgcredit through NumberUtils.toInt; the stored string is not changed.
     */
    public int getCgcreditInt() {
        return NumberUtils.toInt(cgcredit);
    }

    public void setCgcredit(String cgcredit) {
        this.cgcredit = cgcredit;
    }

    public int getFinishstar() {
        return NumberUtils.toInt(finishstar);
    }

    /**
     * True only when finish is exactly "1"; TextUtils.equals gives false for null, so an unset
     * value counts as not finished.
     */
    public boolean isFinish() {
        return TextUtils.equals("1", finish);
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public void setFinishstar(String finishstar) {
        this.finishstar = finishstar;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public boolean isAdd() {
        return add;
    }

    public List<LevelStarDto> getStar() {
        return star;
    }

    public void setStar(List<LevelStarDto> star) {
        this.star = star;
    }

    public void setParent(LevelInfoDto parent) {
        this.parent = parent;
    }

    public void setChild(LevelInfoDto child) {
        this.child = child;
    }

    public LevelInfoDto getParent() {
        return parent;
    }

    public LevelInfoDto getChild() {
        return child;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public boolean isEdited() {
        return edited;
    }

    public void setAnin(boolean anin) {
        this.anin = anin;
    }

    /**
     * Creates a LevelItem only when no item exists yet and anin is set. In every other case,
     * including when an item is already built, it calls the superclass getItem, ignores that
     * call's return value and returns the shared item field. setAttr runs on every call, not only
     * when the item is created. The cast to T is unchecked, so a caller asking for the wrong item
     * type fails where it uses the result.
     */
    @Override
    public <T extends BaseItem> T getItem(IDrawer drawer, Bitmap bitmap, int size) {
        if (item == null && anin) {
            item = new LevelItem(drawer, bitmap, size);
        }else{
            super.getItem(drawer,bitmap,size);
        }
        setAttr();
        return (T) item;
    }

    /**
     * Flattens placement into 22 comma-terminated fields: the mid, seven placement fields ending
     * with the background flag, a run of empty fields, then shadow and alpha. A background level
     * writes fixed values instead. For mid "7" it gives "7,0,0,0,0,0,0,1,", then thirteen empty
     * fields, then "100,". Every field, the last included, ends with a comma; getArgs(boolean) and
     * LevelStarDto.getArgs share this layout.
     */
    @Override
    public String getArgs() {
        StringBuilder args = new StringBuilder();
        args.append(getMid()).append(",");
        if (isBackground()) {
            args.append("0").append(",");
            args.append("0").append(",");
            args.append("0").append(",");
            args.append("0").append(",");
            args.append("0").append(",");
            args.append("0").append(",");
            args.append("1").append(",");

            // Thirteen empty fields leave the shadow slot blank and put the 100 in the slot where
            // the other branch writes alpha, so both branches give 22 fields.
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("100").append(",");
        } else {
            // Fetched once through the inherited no-argument getItem, for the alpha check below.
            BaseItem item = getItem();
            args.append(getLeft()).append(",");
            args.append(getTop()).append(",");
            args.append(getLayer()).append(",");
            args.append(isFlip() ? "1" : "0").append(",");
            args.append(getScale()).append(",");
            args.append(getRotate()).append(",");
            // This branch runs only after isBackground tested false, so the flag written here is
            // expected to be 0.
            args.append(isBackground() ? "1" : "0").append(",");

            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append(getShadow()).append(",");
            // Only a DecoratorItem supplies an alpha; any other item type, or a null item, writes
            // 0 in that slot.
            if (item instanceof DecoratorItem) {
                args.append(((DecoratorItem) item).getAlpha()).append(",");
            }else{
                args.append("0").append(",");
            }
        }
        // Logs the pid with the finished record at error level on every call.
        Log.e("TAG", pid + "   " + args.toString());
        return args.toString();
    }

    /**
     * Same 22-field layout as getArgs, with the first slot chosen by needId: true writes the id
     * there, and false writes the mid there. With needId false, one extra leading field holds the
     * id, giving 23 fields. For example, with id null and mid "7", needId false starts the record
     * with ",7,".
     */
    public String getArgs(boolean needId) {
        StringBuilder args = new StringBuilder();
        if(!needId){
            // The empty check turns a null id into an empty field; StringBuilder would otherwise
            // append the text "null".
            args.append(TextUtils.isEmpty(getId()) ? "" : getId()).append(",");
        }
        args.append(needId ? getId() : getMid()).append(",");
        if (isBackground()) {
            args.append("0").append(",");
            args.append("0").append(",");
            args.append("0").append(",");
            args.append("0").append(",");
            args.append("0").append(",");
            args.append("0").append(",");
            args.append("1").append(",");

            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("100").append(",");
        } else {
            BaseItem item = getItem();
            args.append(getLeft()).append(",");
            args.append(getTop()).append(",");
            args.append(getLayer()).append(",");
            args.append(isFlip() ? "1" : "0").append(",");
            args.append(getScale()).append(",");
            args.append(getRotate()).append(",");
            args.append(isBackground() ? "1" : "0").append(",");

            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append("").append(",");
            args.append(getShadow()).append(",");
            if (item instanceof DecoratorItem) {
                args.append(((DecoratorItem) item).getAlpha()).append(",");
            }else{
                args.append("0").append(",");
            }
        }
        Log.e("TAG", pid + "   " + args.toString());
        return args.toString();
    }

    @Override
    public LevelInfoDto copy() {
        LevelInfoDto levelInfoDto = new LevelInfoDto();
        levelInfoDto.pid = pid;
        levelInfoDto.name = name;
        levelInfoDto.description = description;
        levelInfoDto.level = level;
        levelInfoDto.stone = stone;
        levelInfoDto.updatetime = updatetime;
        levelInfoDto.backgroup = backgroup;
        levelInfoDto.backgroup_mini = backgroup_mini;
        levelInfoDto.need = need;
        levelInfoDto.select = select;
        return levelInfoDto;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<LevelInfoDto> getMatter() {
        return matter;
    }

    public void setMatter(List<LevelInfoDto> matter) {
        this.matter = matter;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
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

    public String getStone() {
        return stone;
    }

    public void setStone(String stone) {
        this.stone = stone;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getBackgroup() {
        return backgroup;
    }

    public void setBackgroup(String backgroup) {
        this.backgroup = backgroup;
    }

    public String getBackgroup_mini() {
        return backgroup_mini;
    }

    public void setBackgroup_mini(String backgroup_mini) {
        this.backgroup_mini = backgroup_mini;
    }

    public List<LevelInfoDto> getNeed() {
        return need;
    }

    public void setNeed(List<LevelInfoDto> need) {
        this.need = need;
    }

    /**
     * Takes the item, position, scale, rotation, flip, layer and image alpha from another
     * decoration and returns this for chaining; a null source leaves the level unchanged. The item
     * is cast to BaseSelectableItem, so a source holding another item type throws
     * ClassCastException. Flip and image alpha are converted to strings because those setters take
     * text.
     */
    public LevelInfoDto setArgs(DecorationDto decorationDto) {
        if (decorationDto == null) {
            return this;
        }
        setItem((BaseSelectableItem) decorationDto.getItem(), false);
        setLeft(decorationDto.getLeft());
        setTop(decorationDto.getTop());
        setScale(decorationDto.getScale());
        setRotate(decorationDto.getRotate());
        setFlip(decorationDto.isFlip() ? "1" : "0");
        setLayer(decorationDto.getLayer());
        setImageAlpha(String.valueOf(decorationDto.getImageAlpha()));
        return this;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public String getFinish() {
        return finish;
    }

    public PrizeBean getPrize() {
        return prize;
    }

    public void setPrize(PrizeBean prize) {
        this.prize = prize;
    }

    public boolean isAnin() {
        return anin;
    }

    /**
     * Numeric view of level through NumberUtils.toInt.
     */
    public int getLevelInt() {
        return NumberUtils.toInt(level);
    }

    /**
     * The no-argument constructor marks a level as multiple type 2; the other constructor takes
     * the type from its caller.
     */
    public LevelInfoDto() {
        this.multipleType = 2;
    }

    public LevelInfoDto(int multipleType) {
        setMultipleType(multipleType);
    }

    @Override
    public int getMultipleType() {
        return multipleType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.level);
        dest.writeString(this.stone);
        // writeTypedList has each entry write itself in full, and a null list is read back as null
        // by createTypedArrayList.
        dest.writeTypedList(this.star);
        dest.writeString(this.updatetime);
        dest.writeString(this.backgroup);
        dest.writeString(this.backgroup_mini);
        dest.writeTypedList(this.need);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeString(this.tg);
        dest.writeString(this.credit);
        dest.writeString(this.answer);
        dest.writeString(this.finish);
        dest.writeString(this.finishstar);
        dest.writeString(this.cgcredit);
        dest.writeString(this.screen);
        dest.writeTypedList(this.matter);
        dest.writeByte(this.edited ? (byte) 1 : (byte) 0);
        // Both links are written as nested copies, each with its own links. A link that points
        // back to this level is left out while writing and set again after reading, and after
        // reading they are new objects, not the sender's instances.
        boolean childLinked = this.child != null && this.child.parent == this;
        boolean parentLinked = this.parent != null && this.parent.child == this;
        // Clearing the back-link stops the nested write from recursing. Writing the child would
        // otherwise write its parent, which is this level, whose child would be written again
        // without end.
        if (childLinked) {
            this.child.parent = null;
        }
        if (parentLinked) {
            this.parent.child = null;
        }
        // The finally block restores both back-links even if a nested write throws, so the live
        // objects do not stay unlinked.
        try {
            dest.writeParcelable(this.child, flags);
            dest.writeParcelable(this.parent, flags);
        } finally {
            if (childLinked) {
                this.child.parent = this;
            }
            if (parentLinked) {
                this.parent.child = this;
            }
        }
        dest.writeByte(this.add ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCurrent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTip ? (byte) 1 : (byte) 0);
        // The prize goes through writeParcelable, so a null prize is read back as null.
        dest.writeParcelable(this.prize, flags);
        dest.writeByte(this.anin ? (byte) 1 : (byte) 0);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.pid = source.readString();
        this.name = source.readString();
        this.description = source.readString();
        this.level = source.readString();
        this.stone = source.readString();
        this.star = source.createTypedArrayList(LevelStarDto.CREATOR);
        this.updatetime = source.readString();
        this.backgroup = source.readString();
        this.backgroup_mini = source.readString();
        // Need and matter entries are created through CREATOR, so each entry repairs its own child
        // and parent links as it is read.
        this.need = source.createTypedArrayList(LevelInfoDto.CREATOR);
        this.select = source.readByte() != 0;
        this.tg = source.readString();
        this.credit = source.readString();
        this.answer = source.readString();
        this.finish = source.readString();
        this.finishstar = source.readString();
        this.cgcredit = source.readString();
        this.screen = source.readString();
        this.matter = source.createTypedArrayList(LevelInfoDto.CREATOR);
        this.edited = source.readByte() != 0;
        this.child = source.readParcelable(LevelInfoDto.class.getClassLoader());
        this.parent = source.readParcelable(LevelInfoDto.class.getClassLoader());
        // A nested copy arrives with its back-link null because that link was cleared during
        // writing, and pointing it at this level restores the pair. For example, with A.child = B
        // and B.parent = A, writing A writes B with parent null. Reading gives A', whose child B'
        // has a null parent, which is set here to A'.
        if (this.child != null && this.child.parent == null) {
            this.child.parent = this;
        }
        if (this.parent != null && this.parent.child == null) {
            this.parent.child = this;
        }
        this.add = source.readByte() != 0;
        this.isCurrent = source.readByte() != 0;
        this.isTip = source.readByte() != 0;
        this.prize = source.readParcelable(PrizeBean.class.getClassLoader());
        this.anin = source.readByte() != 0;
    }

    /**
     * Used by CREATOR; it starts with the superclass's Parcel constructor, then reads the same
     * fields in the same order as readFromParcel.
     */
    protected LevelInfoDto(Parcel in) {
        super(in);
        this.pid = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.level = in.readString();
        this.stone = in.readString();
        this.star = in.createTypedArrayList(LevelStarDto.CREATOR);
        this.updatetime = in.readString();
        this.backgroup = in.readString();
        this.backgroup_mini = in.readString();
        this.need = in.createTypedArrayList(LevelInfoDto.CREATOR);
        this.select = in.readByte() != 0;
        this.tg = in.readString();
        this.credit = in.readString();
        this.answer = in.readString();
        this.finish = in.readString();
        this.finishstar = in.readString();
        this.cgcredit = in.readString();
        this.screen = in.readString();
        this.matter = in.createTypedArrayList(LevelInfoDto.CREATOR);
        this.edited = in.readByte() != 0;
        this.child = in.readParcelable(LevelInfoDto.class.getClassLoader());
        this.parent = in.readParcelable(LevelInfoDto.class.getClassLoader());
        // Same back-link repair as in readFromParcel, so a chain read through CREATOR is linked
        // the same way.
        if (this.child != null && this.child.parent == null) {
            this.child.parent = this;
        }
        if (this.parent != null && this.parent.child == null) {
            this.parent.child = this;
        }
        this.add = in.readByte() != 0;
        this.isCurrent = in.readByte() != 0;
        this.isTip = in.readByte() != 0;
        this.prize = in.readParcelable(PrizeBean.class.getClassLoader());
        this.anin = in.readByte() != 0;
    }

    /**
     * readParcelable for the child and parent links and createTypedArrayList for need and matter
     * create nested levels through this creator.
     */
    public static final Parcelable.Creator<LevelInfoDto> CREATOR = new Parcelable.Creator<LevelInfoDto>() {
        @Override
        public LevelInfoDto createFromParcel(Parcel source) {
            return new LevelInfoDto(source);
        }

        @Override
        public LevelInfoDto[] newArray(int size) {
            return new LevelInfoDto[size];
        }
    };

    /**
     * Wraps one PriceBean and parcels only that reference; a null price is written and read back
     * as null.
     */
    public static class PrizeBean implements Parcelable {

        private PriceBean price;

        public PriceBean getPrice() {
            return price;
        }

        public void setPrice(PriceBean price) {
            this.price = price;
        }

        /**
         * Three string values that Gson reads from the JSON keys "1", "2" and "3"; the parcel
         * writes and reads them in the order 1, 2, 3.
         */
        public static class MatterBean implements Parcelable {

            @SerializedName("1")
            private String value1;
            @SerializedName("2")
            private String value2;
            @SerializedName("3")
            private String value3;

            public String get_$1() {
                return value1;
            }

            public void set_$1(String value1) {
                this.value1 = value1;
            }

            public String get_$2() {
                return value2;
            }

            public void set_$2(String value2) {
                this.value2 = value2;
            }

            public String get_$3() {
                return value3;
            }

            public void set_$3(String value3) {
                this.value3 = value3;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.value1);
                dest.writeString(this.value2);
                dest.writeString(this.value3);
            }

            public MatterBean() {
            }

            protected MatterBean(Parcel in) {
                this.value1 = in.readString();
                this.value2 = in.readString();
                this.value3 = in.readString();
            }

            public static final Creator<MatterBean> CREATOR = new Creator<MatterBean>() {
                @Override
                public MatterBean createFromParcel(Parcel source) {
                    return new MatterBean(source);
                }

                @Override
                public MatterBean[] newArray(int size) {
                    return new MatterBean[size];
                }
            };
        }

        /**
         * Same three-key layout as MatterBean and parcelled in the same order; this is the type
         * PrizeBean holds.
         */
        public static class PriceBean implements Parcelable {

            @SerializedName("1")
            private String value1;
            @SerializedName("2")
            private String value2;
            @SerializedName("3")
            private String value3;

            public String get_$1() {
                return value1;
            }

            public void set_$1(String value1) {
                this.value1 = value1;
            }

            public String get_$2() {
                return value2;
            }

            public void set_$2(String value2) {
                this.value2 = value2;
            }

            public String get_$3() {
                return value3;
            }

            public void set_$3(String value3) {
                this.value3 = value3;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.value1);
                dest.writeString(this.value2);
                dest.writeString(this.value3);
            }

            public PriceBean() {
            }

            protected PriceBean(Parcel in) {
                this.value1 = in.readString();
                this.value2 = in.readString();
                this.value3 = in.readString();
            }

            public static final Creator<PriceBean> CREATOR = new Creator<PriceBean>() {
                @Override
                public PriceBean createFromParcel(Parcel source) {
                    return new PriceBean(source);
                }

                @Override
                public PriceBean[] newArray(int size) {
                    return new PriceBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.price, flags);
        }

        public PrizeBean() {
        }

        protected PrizeBean(Parcel in) {
            this.price = in.readParcelable(PriceBean.class.getClassLoader());
        }

        public static final Creator<PrizeBean> CREATOR = new Creator<PrizeBean>() {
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
