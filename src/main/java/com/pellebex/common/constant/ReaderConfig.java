package com.pellebex.common.constant;

/**
 * Reader defaults, read only as fallbacks when nothing is stored yet. Sizes are in sp and the line
 * space is a level.
 */
public class ReaderConfig {
    public static final int MEDIUM = 18;
    public static final int TITLE_MEDIUM = 22;
    public static final int FONT_SIZE1 = MEDIUM;
    public static final int LINE_SPACE1 = 1;
}
