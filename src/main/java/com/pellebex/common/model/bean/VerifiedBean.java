/*
 * Parcelable record of four strings: uid, ck, age and num. getCk and getAge interpret the stored
 * text on every read, while the setters keep whatever string they are given. writeToParcel and the
 * Parcel constructor share one field order, and CREATOR relies on it.
 */
package com.pellebex.common.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cybetix.moduleutils.utils.NumberUtils;

public class VerifiedBean implements Parcelable {
    private String uid;
    private String ck;
    private String age;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    private String num;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * True only when ck is exactly "1". A null ck, "0" or any other text gives false.
     */
    public boolean getCk() {
        return TextUtils.equals("1", ck);
    }

    public void setCk(String ck) {
        this.ck = ck;
    }

    /**
     * Parses age with NumberUtils.toInt on each call. The stored value stays a string, and that
     * string is what gets parcelled.
     */
    public int getAge() {
        return NumberUtils.toInt(age);
    }

    public void setAge(String age) {
        this.age = age;
    }

    public VerifiedBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order uid, ck, age, num must match the read order in VerifiedBean(Parcel), or fields
     * land in the wrong places when unparcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.ck);
        dest.writeString(this.age);
        dest.writeString(this.num);
    }

    /**
     * Reads the four strings back in the same order they were written.
     */
    protected VerifiedBean(Parcel in) {
        this.uid = in.readString();
        this.ck = in.readString();
        this.age = in.readString();
        this.num = in.readString();
    }

    public static final Creator<VerifiedBean> CREATOR = new Creator<VerifiedBean>() {
        @Override
        public VerifiedBean createFromParcel(Parcel source) {
            return new VerifiedBean(source);
        }

        @Override
        public VerifiedBean[] newArray(int size) {
            return new VerifiedBean[size];
        }
    };
}
