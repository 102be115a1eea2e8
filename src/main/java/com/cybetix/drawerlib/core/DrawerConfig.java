/*
 * Static, mutable defaults for the drawing library: a default scale of 0.4 and icon resource ids
 * for item controls. Each id is 0 unless it is assigned.
 */
package com.cybetix.drawerlib.core;

/**
 * 默认使用的资源配置
 */
public class DrawerConfig {
    public static float sDefaultScale = 0.4f;

    public static int sDefaultDeleteResId;  //删除

    public static int sDefaultLockedResId;  //锁定后的样式

    public static int sDefaultUnlockResId;  //解锁后的样式

    public static int sDefaultTopResId;     //图层最上

    public static int sDefaultBottomResId;  //图层最下

    public static int sDefaultRotateResId;  //旋转缩放

    public static int sDefaultFlipResId;    //翻转

    public static int sDefaultScaleResId;   //缩放

    public static int sDefaultCopyResId;    //复制
}
