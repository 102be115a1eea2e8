/*
 * Global mutable line settings shared by all callers through static fields. reset and reset2 set
 * the same values except size, 12 versus 100; before either runs, the fields hold Java defaults
 * such as 0, false and null.
 */
package com.pellebex.designlevel.model.dto;

public class PaintLineConfig {
    public static int color_type;
    public static String color;
    public static String borderColor;
    public static int size;
    public static boolean curve;
    public static boolean borderEnable;

    public static void reset() {
        color_type = 1;
        color = "";
        borderColor = "";
        size = 12;
        curve = false;
        borderEnable = false;
    }

    public static void reset2() {
        color_type = 1;
        color = "";
        borderColor = "";
        size = 100;
        curve = false;
        borderEnable = false;
    }
}
