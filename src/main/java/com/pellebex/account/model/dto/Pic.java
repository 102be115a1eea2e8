/*
 * Gson model for one picture record: four exposed string fields are read from JSON keys of the
 * same name, and the image URL serves as diff identity while toString of every field serves as
 * diff content.
 */
package com.pellebex.account.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pic implements IDiffInterface {

    @Expose
    @SerializedName("cid")
    public String cid;

    @Expose
    @SerializedName("tid")
    public String tid;

    @Expose
    @SerializedName("subject")
    public String subject;

    @Expose
    @SerializedName("imgurl")
    public String imgurl;

    @Override
    public String getDiffItemId() {
        // Two Pic objects with the same imgurl share one id even when their other fields differ,
        // and a null imgurl gives a null id.
        return imgurl;
    }

    @Override
    public String getDiffContent() {
        return toString();
    }

    @Override
    public String toString() {
        return "Pic{" +
                "cid='" + cid + '\'' +
                ", tid='" + tid + '\'' +
                ", subject='" + subject + '\'' +
                ", imgurl='" + imgurl + '\'' +
                '}';
    }
}
