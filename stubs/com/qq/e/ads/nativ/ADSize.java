package com.qq.e.ads.nativ;

/**
 * Stand-in for the GDT ads SDK (not served by Maven Central): an ad's size in dp; AUTO_HEIGHT
 * leaves the height to the ad.
 */
public class ADSize {

    public static final int AUTO_HEIGHT = -2;
    final int mWidth;
    final int mHeight;

    public ADSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }
}
