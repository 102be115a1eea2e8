/*
 * Maps a book-list entry from JSON, taking cname, descx and face into name, desc and image through
 * Gson's SerializedName. It overrides the diff id and content so the entry can sit in a diffed
 * multi-type list.
 */
package com.pellebex.invitation.model.dto;

import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.google.gson.annotations.SerializedName;
import com.pellebex.qmlikecommon.model.dto.Img;

import java.util.List;

/**
 * A book list a post belongs to ("shudandb" of the thread detail): its name, description, cover
 * and images.
 */
public class BookItem extends MultipleDto {
    private String cid;
    @SerializedName("cname")
    private String name;
    @SerializedName("descx")
    private String desc;
    @SerializedName("face")
    private String image;
    private List<Img> list;
    private boolean like;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public List<Img> getList() {
        return list;
    }

    public boolean isLike() {
        return like;
    }

    @Override
    public String getDiffItemId() {
        return cid;
    }

    @Override
    public String getDiffContent() {
        // The like flag is part of the content, so toggling it alone marks the row as changed. The
        // image list is not compared.
        return name + desc + image + like;
    }
}
