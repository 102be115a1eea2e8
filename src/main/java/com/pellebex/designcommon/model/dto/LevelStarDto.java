/*
 * Holds one star entry of a level on the canvas: a star value and an add flag on top of the
 * inherited decoration state, plus a reference to its level. setArgs copies placement from another
 * decoration. getArgs flattens that placement into the same 22-field comma record as LevelInfoDto,
 * but keyed by id. The parcel code writes the superclass state, then star and add, and reads them
 * back in that order.
 */
package com.pellebex.designcommon.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybetix.drawerlib.item.BaseItem;
import com.cybetix.drawerlib.item.BaseSelectableItem;
import com.pellebex.designcommon.drawer.DecoratorItem;

public class LevelStarDto extends DecorationDto implements Parcelable {
    private String star;
    private boolean add;
    /**
     * Reference to the owning level. It is not written to the parcel, so a star read from a parcel
     * has no level until setLevel is called.
     */
    private LevelInfoDto level;

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setLevel(LevelInfoDto level) {
        this.level = level;
    }

    public LevelInfoDto getLevel() {
        return level;
    }

    /**
     * Same as LevelInfoDto.setArgs except that image alpha is not copied. A null source returns
     * this unchanged, and a source item that is not a BaseSelectableItem throws
     * ClassCastException.
     */
    public LevelStarDto setArgs(DecorationDto decorationDto) {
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
        return this;
    }

    @Override
    public String getArgs() {
        StringBuilder args = new StringBuilder();
        args.append(getId()).append(",");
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
            // Only a DecoratorItem supplies an alpha; any other item type, or a null item, writes
            // 0.
            if (item instanceof DecoratorItem) {
                args.append(((DecoratorItem) item).getAlpha()).append(",");
            }else{
                args.append("0").append(",");
            }
        }
        return args.toString();
    }

    public LevelStarDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state first, then star and add, matching the order the Parcel constructor
        // reads them; the level reference is not written.
        super.writeToParcel(dest, flags);
        dest.writeString(this.star);
        dest.writeByte(this.add ? (byte) 1 : (byte) 0);
    }

    protected LevelStarDto(Parcel in) {
        super(in);
        this.star = in.readString();
        this.add = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LevelStarDto> CREATOR = new Parcelable.Creator<LevelStarDto>() {
        @Override
        public LevelStarDto createFromParcel(Parcel source) {
            return new LevelStarDto(source);
        }

        @Override
        public LevelStarDto[] newArray(int size) {
            return new LevelStarDto[size];
        }
    };
}
