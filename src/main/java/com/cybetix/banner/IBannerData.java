/*
 * Data for one banner entry: an image resource id, a title and a URL.
 */
package com.cybetix.banner;

public interface IBannerData {
    int getResId();
    String getTitle();
    String getUrl();
}
