package com.yuyakaido.android.cardstackview;

/**
 * Stand-in for CardStackView (not served by Maven Central): how cards may be swiped.
 */
public enum SwipeableMethod {
    AutomaticAndManual
}
