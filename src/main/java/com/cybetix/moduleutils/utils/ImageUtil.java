/*
 * Writes a Bitmap to a file path as lossless PNG, creating missing parent directories first, and
 * reports whether compression succeeded. Empty paths and null bitmaps return false without
 * touching the file system.
 */
package com.cybetix.moduleutils.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 描述：图片工具类
 */
public class ImageUtil {
    /**
     * 保存Bitmap到指定路径
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        boolean result = false;
        if (TextUtils.isEmpty(path)) {
            return result;
        }
        if (bitmap == null) {
            return result;
        }
        File bitmapFile = new File(path);
        // getParentFile() returns null for a bare file name with no directory part, so the path
        // must include a directory.
        if (!bitmapFile.getParentFile().exists()) {
            bitmapFile.getParentFile().mkdirs();
        }
        FileOutputStream fileOutputStream = null;
        try {
            bitmapFile.createNewFile();
            fileOutputStream = new FileOutputStream(bitmapFile);
            // PNG ignores the quality value of 100. result takes compress's own return, so an
            // exception here leaves it false.
            result = bitmap.compress(Bitmap.CompressFormat.PNG, 100,
                    fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
