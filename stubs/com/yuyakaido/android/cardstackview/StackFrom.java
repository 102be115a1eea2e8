package com.yuyakaido.android.cardstackview;

/**
 * Stand-in for CardStackView (not served by Maven Central): where the cards below the top one peek
 * out.
 */
public enum StackFrom {
    Bottom
}
