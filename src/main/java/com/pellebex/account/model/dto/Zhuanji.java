/*
 * Models an album in two ways: Gson reads it from the JSON keys held in the private constants, and
 * Android passes it between components through a Parcel. Gson fills every field, but the Parcel
 * path copies only the seven string fields. The images list is therefore lost across a parcel
 * round trip and comes back null. Diff identity is the album id, and diff content is toString over
 * every field including images.
 */
package com.pellebex.account.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybetix.mvp.utils.diff.IDiffInterface;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.common.model.dto.IFollow;

import java.util.List;

/**
 * 专辑
 */
public class Zhuanji implements Parcelable, IFollow, IDiffInterface {

    private static final String ZID = "zid";
    private static final String NAME = "name";
    private static final String UNAME = "uname";
    private static final String FACE = "face";
    private static final String THREADDB = "threaddb";
    private static final String DESCX = "descx";
    private static final String UID = "uid";
    private static final String POSTDATE = "postdate";
    public static final String PICURL = "picurl";

    @Expose
    @SerializedName(ZID)
    private String id;

    @Expose
    @SerializedName(NAME)
    private String name;

    @Expose
    @SerializedName(UNAME)
    private String userName;
    @Expose
    @SerializedName(FACE)
    private String face;
    /**
     * Filled from the threaddb JSON array; it is neither written to nor read from a Parcel.
     */
    @Expose
    @SerializedName(THREADDB)
    private List<Item> images;

    @Expose
    @SerializedName(DESCX)
    private String descx;

    @Expose
    @SerializedName(UID)
    private String uid;

    @Expose
    @SerializedName(POSTDATE)
    private String postdate;

    public Zhuanji() {
    }

    /**
     * Reads strings in the exact order writeToParcel writes them: id, name, userName, face, descx,
     * postdate, uid. Changing one method without the other swaps field values, and images is not
     * read, so it stays null.
     */
    protected Zhuanji(Parcel in) {
        id = in.readString();
        name = in.readString();
        userName = in.readString();
        face = in.readString();
        descx = in.readString();
        postdate = in.readString();
        uid = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray returns an
     * array of the given size filled with nulls.
     */
    public static final Creator<Zhuanji> CREATOR = new Creator<Zhuanji>() {
        @Override
        public Zhuanji createFromParcel(Parcel in) {
            return new Zhuanji(in);
        }

        @Override
        public Zhuanji[] newArray(int size) {
            return new Zhuanji[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because nothing written here is a file descriptor.
        return 0;
    }

    /**
     * flags is ignored; only the seven strings are written, in the order the Parcel constructor
     * expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(userName);
        dest.writeString(face);
        dest.writeString(descx);
        dest.writeString(postdate);
        dest.writeString(uid);
    }

    public String getPostdate() {
        return postdate;
    }

    public void setPostdate(String postdate) {
        this.postdate = postdate;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns a constant empty string for IFollow rather than the uid field; callers needing the
     * owner's id read getUid instead.
     */
    @Override
    public String getUserId() {
        return "";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public List<Item> getImages() {
        return images;
    }

    public void setImages(List<Item> images) {
        this.images = images;
    }

    public String getDescx() {
        return descx;
    }

    public void setDescx(String descx) {
        this.descx = descx;
    }

    @Override
    public String getDiffItemId() {
        return id;
    }

    @Override
    public String getDiffContent() {
        return toString();
    }

    @Override
    public String toString() {
        return "Zhuanji{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", userName='" + userName + '\'' +
                ", face='" + face + '\'' +
                ", images=" + images +
                ", descx='" + descx + '\'' +
                ", uid='" + uid + '\'' +
                ", postdate='" + postdate + '\'' +
                '}';
    }

    /**
     * Non-static inner class, so each Item is bound to an enclosing Zhuanji instance and code
     * creating one needs outer.new Item().
     */
    public class Item implements IDiffInterface{

        @Expose
        @SerializedName(PICURL)
        private String picurl;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        /**
         * picurl is both id and content, so an Item's identity and content always change together
         * when its URL changes.
         */
        @Override
        public String getDiffItemId() {
            return picurl;
        }

        @Override
        public String getDiffContent() {
            return picurl;
        }
    }
}
