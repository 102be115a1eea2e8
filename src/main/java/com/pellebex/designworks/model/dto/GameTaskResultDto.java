package com.pellebex.designworks.model.dto;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The result of finishing a task or level: stars earned, gold won and whether a photo of the
 * design is wanted (photock "1").
 */
public class GameTaskResultDto implements Serializable {

    private String id;
    private int star;
    private String gold;
    private String photock;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public boolean getPhotockBoolean() {
        return TextUtils.equals("1", photock);
    }

    public void setPhotock(String photock) {
        this.photock = photock;
    }
}
