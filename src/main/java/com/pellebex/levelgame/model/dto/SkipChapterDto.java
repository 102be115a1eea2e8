/*
 * Carries a single pid string across a Parcel so a chapter can point to a neighbouring chapter.
 * writeToParcel and the Parcel constructor handle that one string, and CREATOR rebuilds instances
 * through the constructor.
 */
package com.pellebex.levelgame.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SkipChapterDto implements Parcelable {

    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pid);
    }

    public SkipChapterDto() {
    }

    /**
     * Reads back the one string written by writeToParcel, so any added field needs the same
     * position in both.
     */
    protected SkipChapterDto(Parcel in) {
        this.pid = in.readString();
    }

    public static final Parcelable.Creator<SkipChapterDto> CREATOR = new Parcelable.Creator<SkipChapterDto>() {
        @Override
        public SkipChapterDto createFromParcel(Parcel source) {
            return new SkipChapterDto(source);
        }

        @Override
        public SkipChapterDto[] newArray(int size) {
            return new SkipChapterDto[size];
        }
    };
}
