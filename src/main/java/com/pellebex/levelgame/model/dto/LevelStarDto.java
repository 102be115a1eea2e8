/*
 * Holds one placed decoration for a level, adding a star string, an add flag and a level reference
 * to the fields of DecorationDto. setArgs copies placement from another decoration, and getArgs
 * flattens this object into one comma-separated row. The superclass fields, then star and add, go
 * through an Android Parcel, and CREATOR rebuilds the object by reading them back in the same
 * order.
 */
package com.pellebex.levelgame.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybetix.drawerlib.item.BaseItem;
import com.pellebex.designcommon.drawer.DecoratorItem;
import com.pellebex.designcommon.model.dto.DecorationDto;

public class LevelStarDto extends DecorationDto implements Parcelable {
    private String star;
    private boolean add;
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
     * Copies item, position, scale, rotation, flip and layer from dto and returns this so calls
     * can be chained; a null dto leaves the object unchanged. The item must be a DecoratorItem or
     * the cast throws ClassCastException.
     */
    public LevelStarDto setArgs(DecorationDto dto) {
        if (dto == null) {
            return this;
        }
        setItem(((DecoratorItem) dto.getItem()));
        setLeft(dto.getLeft());
        setTop(dto.getTop());
        setScale(dto.getScale());
        setRotate(dto.getRotate());
        // The flip setter takes the flag as the text "1" or "0", so the boolean is converted here.
        setFlip(dto.isFlip() ? "1" : "0");
        setLayer(dto.getLayer());
        return this;
    }

    @Override
    public String getArgs() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getId()).append(",");

        if (isBackground()){
            stringBuilder.append("0").append(",");
            stringBuilder.append("0").append(",");
            stringBuilder.append("0").append(",");
            stringBuilder.append("0").append(",");
            stringBuilder.append("0").append(",");
            stringBuilder.append("0").append(",");

            stringBuilder.append("1").append(",");
            stringBuilder.append("").append(",");
            stringBuilder.append("").append(",");
            stringBuilder.append("").append(",");
            stringBuilder.append("").append(",");
            stringBuilder.append("").append(",");
            stringBuilder.append("").append(",");
            stringBuilder.append("").append(",");
            stringBuilder.append("").append(",");
            stringBuilder.append("").append(",");
            stringBuilder.append("").append(",");

            stringBuilder.append("").append(",");

            stringBuilder.append("").append(",");

            stringBuilder.append("").append(",");
            stringBuilder.append("100").append(",");
        } else {
            // The item is fetched once here and is only used for the alpha field at the end.
            BaseItem item = getItem();
            stringBuilder.append(getLeft()).append(",");
            stringBuilder.append(getTop()).append(",");
            stringBuilder.append(getLayer()).append(",");
            stringBuilder.append(isFlip() ? "1" : "0").append(",");
            stringBuilder.append(getScale()).append(",");
            stringBuilder.append(getRotate()).append(",");

            // This branch only runs when isBackground() is false, so this always writes "0".
            stringBuilder.append(isBackground()?"1":"0").append(",");
            stringBuilder.append("").append(",");
            stringBuilder.append("").append(",");
            stringBuilder.append("").append(",");
            stringBuilder.append("").append(",");
            stringBuilder.append("").append(",");
            stringBuilder.append("").append(",");
            stringBuilder.append("").append(",");
            stringBuilder.append("").append(",");
            stringBuilder.append("").append(",");
            stringBuilder.append("").append(",");

            stringBuilder.append("").append(",");

            stringBuilder.append("").append(",");

            stringBuilder.append(getShadow()).append(",");

            // Only a DecoratorItem carries an alpha; any other item, including a null one, gets
            // "0".
            if (item instanceof DecoratorItem) {
                stringBuilder.append(((DecoratorItem) item).getAlpha()).append(",");
            } else {
                stringBuilder.append("0").append(",");
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first, so the Parcel constructor must call super(in)
        // before it reads star and add.
        super.writeToParcel(dest, flags);
        dest.writeString(this.star);
        dest.writeByte((byte) (this.add ? 1 : 0));
    }

    public LevelStarDto() {
    }

    protected LevelStarDto(Parcel in) {
        // Reads in exactly the order writeToParcel wrote; any other order would mix up the fields.
        super(in);
        this.star = in.readString();
        this.add = in.readByte() != 0;
    }

    /**
     * Android uses this creator to rebuild objects from a Parcel.
     */
    public static final Creator<LevelStarDto> CREATOR = new Creator<LevelStarDto>() {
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
