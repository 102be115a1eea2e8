package com.cybetix.moduleutils.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateUtils;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;

/**
 * 描述：帖子相关的小工具
 */
public class Utils {

    /**
     * Formats a post time given in epoch seconds: the time of day for today, else the date.
     */
    public static String formatTime(Context context, int time) {
        return DateUtils.getRelativeTimeSpanString(context, time * 1000L).toString();
    }

    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        return UriUtils.getPath(context, uri);
    }

    /**
     * 选择文件; the chosen uri comes back in onActivityResult under requestCode.
     */
    public static void showFileChooser(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), requestCode);
    }

    /**
     * Percent-encodes str from its bytes in charset. Null or an unknown charset gives "".
     */
    public static String toURLEncoded(String str, String charset) {
        if (str == null) {
            return "";
        }
        try {
            return URLEncoder.encode(str, charset);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
