package com.pellebex.common.model.db.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The latest bookmark of a post ("shuqian" in the post detail answer).
 */
public class BookMark {

    @SerializedName("mark_name")
    private String markName;

    public String getMarkName() {
        return markName;
    }
}
