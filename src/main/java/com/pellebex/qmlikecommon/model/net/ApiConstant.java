/*
 * Holds the relative path of the create-album endpoint, which ApiService uses as its POST path.
 */
package com.pellebex.qmlikecommon.model.net;

public class ApiConstant {
    //创建专辑
    public static final String CREATE_ALBUM = "/m/apps.php?from=app&oauth=add_zhuanji";
}
