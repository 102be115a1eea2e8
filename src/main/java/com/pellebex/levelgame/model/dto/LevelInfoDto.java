/*
 * Holds one game level's data and also acts as a placeable decoration: it extends DecorationDto
 * and can supply a drawable item for a drawer. Scalar level data is stored as strings and
 * converted on demand, through NumberUtils or a comparison with "1". Levels link to other levels
 * through the need and matter lists and through single child and parent references. getArgs
 * flattens the placement into one comma-separated record and setArgs copies placement from another
 * decoration. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them. PrizeBean and its nested beans carry values keyed "1" to "3".
 */
package com.pellebex.levelgame.model.dto;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.cybetix.drawerlib.core.IDrawer;
import com.cybetix.drawerlib.item.BaseItem;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.google.gson.annotations.SerializedName;
import com.pellebex.designcommon.drawer.DecoratorItem;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.levelgame.ui.LevelItem;

import java.util.List;

public class LevelInfoDto extends DecorationDto {
    private String pid;
    private String name;
    private String description;
    private String level;
    private String stone;
    private List<LevelStarDto> star;
    private String updatetime;
    private String backgroup;
    private String backgroup_mini;
    /**
     * Other levels held as full LevelInfoDto objects; copy shares this list rather than
     * duplicating it.
     */
    private List<LevelInfoDto> need;
    private boolean select;
    private String tg;
    private String credit;
    private String answer;
    private String finish;
    private String finishstar;
    private String cgcredit;
    private String screen;
    /**
     * Further levels nested under this one, parcelled with the same CREATOR as the outer class.
     */
    private List<LevelInfoDto> matter;

    /**
     * The edit and link state below is set only through setters and the parcel, never by copy.
     */
    private boolean edited;
    private LevelInfoDto child;
    private LevelInfoDto parent;

    private boolean add;
    private boolean isCurrent;
    private boolean isTip;

    private PrizeBean prize;
    /**
     * When true and no item exists yet, getItem creates a LevelItem instead of taking the
     * superclass path.
     */
    private boolean anin;

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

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
     * Numeric view of cgcredit through NumberUtils.toInt; the raw string stays available from
     * getCgcredit.
     */
    public int getCgcreditInt() {
        return NumberUtils.toInt(cgcredit);
    }

    public void setCgcredit(String cgcredit) {
        this.cgcredit = cgcredit;
    }

    /**
     * Converts the stored finishstar string on each call; the setter takes the string form.
     */
    public int getFinishstar() {
        return NumberUtils.toInt(finishstar);
    }

    /**
     * True only when finish is exactly "1". A null, empty or "0" value, or any other text, all
     * count as not finished.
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
     * Picks the item type: with anin set and no item yet, a LevelItem is built from the bitmap and
     * width. Otherwise the superclass version runs. setAttr is then applied in either case before
     * the item is returned under the caller's type.
     */
    @Override
    public <T extends BaseItem> T getItem(IDrawer drawInterface, Bitmap bitmap, int width) {
        if (this.item == null && anin) {
            this.item = new LevelItem(drawInterface, bitmap, width);
        } else {
            // The return value of the superclass call is not used; the method returns this.item
            // after setAttr instead.
            super.getItem(drawInterface, bitmap, width);
        }
        setAttr();
        return (T) this.item;
    }

    /**
     * Builds the placement record for this decoration as comma-separated values. Both branches
     * emit 20 values after the id part, so the record has a fixed width whether or not this is a
     * background.
     */
    public String getArgs(boolean isByPid) {
        StringBuilder sb = new StringBuilder();
        // Without isByPid the record starts with the id, or an empty field when the id is empty.
        // Example: id "" and mid "9" give ",9," as the prefix.
        if (!isByPid) {
            sb.append(TextUtils.isEmpty(getId()) ? "" : getId()).append(",");
        }
        // With isByPid the id alone is the key; a null id is appended as the text "null" by
        // StringBuilder.
        sb.append(isByPid ? getId() : getMid()).append(",");
        // A background gets fixed placement: values 0,0,0,0,0, then a background flag of 1, then
        // 13 empty fields, then 100 and a trailing comma.
        if (isBackground()) {
            sb.append("0").append(",").append("0").append(",").append("0");
            sb.append(",").append("0").append(",").append("0").append(",").append("1");
            sb.append(",").append("")
                    .append(",").append("")
                    .append(",").append("").append(",").append("")
                    .append(",").append("").append(",").append("")
                    .append(",").append("").append(",").append("").append(",").append("")
                    .append(",").append("").append(",").append("").append(",").append("")
                    .append(",").append("")
                    .append(",").append("100").append(",");
        } else {
            // Placement fields in order: left, top, layer, flip flag, scale, rotate and background
            // flag, then 11 empty fields, shadow and alpha. Example: left 10, top 20, layer 3, not
            // flipped, scale 1.0, rotate 0 gives a record starting "10,20,3,0,1.0,0,0,".
            BaseItem item = getItem();
            sb.append(getLeft()).append(",").append(getTop()).append(",").append(getLayer());
            sb.append(",").append(isFlip() ? "1" : "0").append(",").append(getScale()).append(",").append(getRotate())
                    .append(",").append(isBackground() ? "1" : "0").append(",").append("");
            sb.append(",").append("").append(",").append("");
            sb.append(",").append("").append(",").append("");
            sb.append(",").append("").append(",").append("").append(",").append("");
            sb.append(",").append("").append(",").append("").append(",").append("");
            sb.append(",").append(getShadow()).append(",");
            // Only a DecoratorItem carries an alpha; any other item type, or a null item, writes 0
            // in that slot.
            if (item instanceof DecoratorItem) {
                sb.append(((DecoratorItem) item).getAlpha()).append(",");
            } else {
                sb.append("0").append(",");
            }
        }
        // Logs the pid next to the finished record at error level under the tag TAG, on every
        // call.
        Log.e("TAG", this.pid + "   " + sb.toString());
        return sb.toString();
    }

    /**
     * Copies only the basic level fields and the select flag; the need list is the same list
     * object, not a new one. Star, matter, the other flags and the decoration state stay at their
     * defaults, with multipleType 2 from the no-arg constructor.
     */
    public LevelInfoDto copy() {
        LevelInfoDto dto = new LevelInfoDto();
        dto.pid = this.pid;
        dto.name = this.name;
        dto.description = this.description;
        dto.level = this.level;
        dto.stone = this.stone;
        dto.updatetime = this.updatetime;
        dto.backgroup = this.backgroup;
        dto.backgroup_mini = this.backgroup_mini;
        dto.need = this.need;
        dto.select = this.select;
        return dto;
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
     * Takes placement from another decoration and returns this for chaining; a null argument
     * leaves everything unchanged. The item is cast to DecoratorItem, so a non-null item of
     * another type throws ClassCastException.
     */
    public LevelInfoDto setArgs(DecorationDto decorationDto) {
        if (decorationDto == null) {
            return this;
        }
        setItem((DecoratorItem) decorationDto.getItem());
        setLeft(decorationDto.getLeft());
        setTop(decorationDto.getTop());
        setScale(decorationDto.getScale());
        setRotate(decorationDto.getRotate());
        // The setters take strings here, so flip is passed as "1" or "0" and the image alpha as
        // its string value.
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

    public int getLevelInt() {
        return NumberUtils.toInt(level);
    }

    /**
     * Defaults multipleType to 2; the other constructor lets the caller choose it.
     */
    public LevelInfoDto() {
        multipleType = 2;
    }

    public LevelInfoDto(int multipleType) {
        setMultipleType(multipleType);
    }


    public int getMultipleType() {
        return multipleType;
    }


    /**
     * The superclass fields go first, then this class's fields, in exactly the order the Parcel
     * constructor reads them. Adding, removing or reordering a line here without the same change
     * there corrupts every later field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.level);
        dest.writeString(this.stone);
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
        // child and parent are written as whole nested objects, so reading them back gives new
        // instances rather than links to objects that already exist.
        dest.writeParcelable(this.child, flags);
        dest.writeParcelable(this.parent, flags);
        dest.writeByte(this.add ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCurrent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTip ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.prize, flags);
        dest.writeByte(this.anin ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel line for line; the booleans come back as any nonzero byte meaning
     * true.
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
        // need and matter are rebuilt through this class's own CREATOR, so each element goes
        // through this same constructor.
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
        this.add = in.readByte() != 0;
        this.isCurrent = in.readByte() != 0;
        this.isTip = in.readByte() != 0;
        this.prize = in.readParcelable(PrizeBean.class.getClassLoader());
        this.anin = in.readByte() != 0;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel to rebuild LevelInfoDto instances, including the elements of the need and
     * matter lists.
     */
    public static final Creator<LevelInfoDto> CREATOR = new Creator<LevelInfoDto>() {
        public LevelInfoDto createFromParcel(Parcel source) {
            return new LevelInfoDto(source);
        }

        public LevelInfoDto[] newArray(int size) {
            return new LevelInfoDto[size];
        }
    };

    /**
     * Wraps one PriceBean and parcels it as a nested parcelable; a null price is written and read
     * back as null.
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
         * Holds three string values whose Gson keys are "1", "2" and "3"; the fields are parcelled
         * in that same order.
         */
        public static class MatterBean implements Parcelable {

            @SerializedName("1")
            private String field1;
            @SerializedName("2")
            private String field2;
            @SerializedName("3")
            private String field3;


            public String get_$1() {
                return field1;
            }

            public void set_$1(String field1) {
                this.field1 = field1;
            }

            public String get_$2() {
                return field2;
            }

            public void set_$2(String field2) {
                this.field2 = field2;
            }

            public String get_$3() {
                return field3;
            }

            public void set_$3(String field3) {
                this.field3 = field3;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.field1);
                dest.writeString(this.field2);
                dest.writeString(this.field3);
            }

            public MatterBean() {
            }

            protected MatterBean(Parcel in) {
                this.field1 = in.readString();
                this.field2 = in.readString();
                this.field3 = in.readString();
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
         * Same layout as MatterBean: three strings keyed "1" to "3", parcelled and read in that
         * order.
         */
        public static class PriceBean implements Parcelable {

            @SerializedName("1")
            private String field1;
            @SerializedName("2")
            private String field2;
            @SerializedName("3")
            private String field3;


            public String get_$1() {
                return field1;
            }

            public void set_$1(String field1) {
                this.field1 = field1;
            }

            public String get_$2() {
                return field2;
            }

            public void set_$2(String field2) {
                this.field2 = field2;
            }

            public String get_$3() {
                return field3;
            }

            public void set_$3(String field3) {
                this.field3 = field3;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.field1);
                dest.writeString(this.field2);
                dest.writeString(this.field3);
            }

            public PriceBean() {
            }

            protected PriceBean(Parcel in) {
                this.field1 = in.readString();
                this.field2 = in.readString();
                this.field3 = in.readString();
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

        public PrizeBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.price, flags);
        }

        /**
         * Reads the price with PriceBean's class loader, matching the single writeParcelable call
         * in writeToParcel.
         */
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
