/*
 * Holds the parameters of one share request. It is usually obtained from create(platform) and
 * filled through chained setters, each of which returns the same builder. Values are only stored:
 * no setter checks or converts its input. Every getter returns its field as set, which is null, or
 * zero for defaultIcon, when it was never set. An image can be given as a Bitmap, an image URL or
 * an icon URL, each in its own field.
 */
package com.cybetix.social.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.cybetix.social.Platform;

/**
 * 分享model
 */
public class SocialShareBuilder {

    private Activity mActivity;
    private String  title;
    private String  content;
    private String  url;
    private Bitmap  bitmap;
    private String  iconUrl;
    private String  imageUrl;
    /**
     * Zero when never set, since setDefaultIcon is the only place it is assigned.
     */
    private int     defaultIcon;
    private Platform platform;


    public SocialShareBuilder setActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public SocialShareBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * Equivalent to a new builder followed by setPlatform; the activity and content still have to
     * be set separately.
     */
    public static SocialShareBuilder create(Platform platform) {
        SocialShareBuilder builder = new SocialShareBuilder();
        builder.setPlatform(platform);
        return builder;
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public SocialShareBuilder setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
        return this;
    }

    public SocialShareBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Returns the Bitmap stored by setImage; the field name differs from the accessor name.
     */
    public Bitmap getImage() {
        return bitmap;
    }

    public SocialShareBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public SocialShareBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public SocialShareBuilder setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public SocialShareBuilder setImage(Bitmap image) {
        this.bitmap = image;
        return this;
    }

    public SocialShareBuilder setPlatform(Platform platform) {
        this.platform = platform;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getIconUrl() {
        return iconUrl;
    }


    public Platform getPlatform() {
        return platform;
    }
}
