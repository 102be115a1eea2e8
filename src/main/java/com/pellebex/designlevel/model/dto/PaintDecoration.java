/*
 * Extends DecorationDto with a nested list of decorations, line settings and download details.
 * Type checks compare cid with fixed codes, and IDownload is met by using the image as the URL and
 * a name built from mid, id and cid. Parcelling writes the parent fields first and the nested list
 * after them; isLine and lineType are not parcelled.
 */
package com.pellebex.designlevel.model.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designdatabase.model.db.entity.DecorationEntity;

import java.io.Serializable;
import java.util.List;

public class PaintDecoration extends DecorationDto implements IDownload, Serializable {
    public static final Parcelable.Creator<PaintDecoration> CREATOR = new Parcelable.Creator<PaintDecoration>() {
        @Override
        public PaintDecoration createFromParcel(Parcel in) {
            return new PaintDecoration(in);
        }

        @Override
        public PaintDecoration[] newArray(int size) {
            return new PaintDecoration[size];
        }
    };
    /**
     * Nested decorations of the same type, parcelled as a typed list.
     */
    private List<PaintDecoration> matter;
    private boolean isLine;
    private int lineType;

    public boolean isLine() {
        return isLine;
    }

    /**
     * Each type check is a plain text match on cid, so a null cid matches none of them.
     */
    public boolean isPaintPattern(){
        return TextUtils.equals("6", getCid());
    }

    public boolean isPattern(){
        return TextUtils.equals("4", getCid());
    }

    public boolean isShape(){
        return TextUtils.equals("5", getCid());
    }

    public boolean isTape() {
        return TextUtils.equals("1", getCid());
    }

    public void setLine(boolean line) {
        isLine = line;
    }

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    /**
     * Builds a line-only entry; the DecorationDto fields are left to its no-argument constructor.
     */
    public PaintDecoration(boolean isLine, int lineType) {
        this.isLine = isLine;
        this.lineType = lineType;
    }

    public PaintDecoration(DecorationEntity decorationEntity) {
        super(decorationEntity);
    }

    public PaintDecoration() {
    }

    public List<PaintDecoration> getMatter() {
        return matter;
    }

    public void setMatter(List<PaintDecoration> matter) {
        this.matter = matter;
    }

    /**
     * Parent fields must come first, because the Parcel constructor runs super(in) before reading
     * the list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.matter);
    }

    protected PaintDecoration(Parcel in) {
        super(in);
        this.matter = in.createTypedArrayList(PaintDecoration.CREATOR);
    }

    @Override
    public String getFileName() {
        return getMid() + getId() + getCid();
    }

    @Override
    public String getDownloadUrl() {
        return getImage();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
