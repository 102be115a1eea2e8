package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for CardStackView (not served by Maven Central): the sides a card can be swiped to.
 */
public enum Direction {
    Left,
    Right;

    public static final List<Direction> HORIZONTAL = Arrays.asList(Left, Right);
}
