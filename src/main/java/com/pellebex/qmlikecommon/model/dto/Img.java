/*
 * Image attachment value with an id, type and URL. It exposes the URL as its image and reports
 * resource id 0.
 */
package com.pellebex.qmlikecommon.model.dto;

public class Img implements IImage {
    public String aid;
    public String type;
    public String attachurl;

    public Img(String attachurl) {
        this.attachurl = attachurl;
    }

    public Img(String aid, String type, String attachurl) {
        this.aid = aid;
        this.type = type;
        this.attachurl = attachurl;
    }

    @Override
    public String getUrl() {
        return attachurl;
    }

    @Override
    public int getRes() {
        return 0;
    }

    /**
     * Items built with the one-argument constructor have a null aid, so their diff id is null.
     */
    @Override
    public String getDiffItemId() {
        return aid;
    }

    @Override
    public String getDiffContent() {
        return toString();
    }

    @Override
    public String toString() {
        return "Img{" +
                "aid='" + aid + '\'' +
                ", type='" + type + '\'' +
                ", attachurl='" + attachurl + '\'' +
                '}';
    }
}
