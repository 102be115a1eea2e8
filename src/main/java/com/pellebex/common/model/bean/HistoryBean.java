/*
 * Holds one history entry and keeps its images in two forms, a comma-joined string and a list.
 * Each saveImages overload sets both forms from the one it is given, and the getters return them
 * as stored.
 */
package com.pellebex.common.model.bean;

import java.util.ArrayList;
import java.util.List;

public class HistoryBean {
    public int tid;
    public int fid;
    public String tag;
    public String title;
    public String from;

    /**
     * Splits on every comma. For example, "a,b" gives [a, b], "a,,b" gives [a, "", b], and "a,"
     * ends with an empty entry. A null or "" input gives an empty list but is stored as given.
     */
    public void saveImages(String images) {
        this.images = images;
        imageList = new ArrayList<>();

        if (images == null || images.equals("")) {
            return;
        }

        String src;
        for (int dex = images.indexOf(','); dex != -1; dex = images.indexOf(',')) {
            src = images.substring(0, dex);
            imageList.add(src);
            images = images.substring(dex + 1);
        }
        imageList.add(images);
    }

    /**
     * Keeps the given list by reference. A null list makes images null, and an empty list makes it
     * "".
     */
    public void saveImages(List<String> imageList) {
        this.imageList = imageList;
        if (imageList == null) {
            images = null;
            return;
        }
        String imagesTemp = "";
        for (String url: imageList) {
            imagesTemp += "," + url;
        }
        // Drops the leading comma that the loop puts before the first url, so [a, b] becomes
        // "a,b".
        images = imagesTemp.length() == 0 ? "" : imagesTemp.substring(1, imagesTemp.length());
    }

    public String getImages() {
        return images;
    }

    public List<String> getImagesList() {
        return imageList;
    }

    private String images;
    private List<String> imageList;
}
