/*
 * Bitmap and rectangle helpers. scaleBounds resizes a rectangle in place about a chosen centre and
 * rounds the new edges to whole numbers. The two changeColor methods read every pixel of a bitmap
 * into an array and build a tinted pixel array from it. changeColor recolours each pixel that
 * differs from the top-left pixel and writes the result back into the same bitmap, while
 * changeColor2 picks pixels by nonzero alpha instead.
 */
package com.cybetix.drawerlib.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextUtils;

public class DrawerUtils {

    /**
     * 以 (px, py) 为中心按比例缩放矩形，结果取整
     *
     * @param rcBounds 要缩放的矩形
     * @param scale    缩放比例
     * @param px       缩放中心x
     * @param py       缩放中心y
     */
    public static void scaleBounds(RectF rcBounds, float scale, float px, float py) {
        // Each edge moves to px (or py) minus its scaled distance from the centre; rect
        // (0,0,10,10) with scale 2 about (5,5) becomes (-5,-5,15,15). The int casts truncate
        // toward zero, so -2.7 becomes -2, not -3.
        int left = (int) (px - (px - rcBounds.left) * scale);
        int top = (int) (py - (py - rcBounds.top) * scale);
        int right = (int) (px - (px - rcBounds.right) * scale);
        int bottom = (int) (py - scale * (py - rcBounds.bottom));
        rcBounds.set(left, top,right,bottom);
    }

    /**
     * 改变 Bitmap 的颜色
     *
     * @param toReplace 要改变颜色的图片
     * @param colorStr  颜色，以#开头
     * @return 修改后的图片
     */
    public static Bitmap changeColor(Bitmap toReplace, String colorStr) {
        // TextUtils.isEmpty covers both null and empty strings, so either one returns the input
        // untouched; an unrecognised colour string makes Color.parseColor throw
        // IllegalArgumentException.
        if (TextUtils.isEmpty(colorStr)) {
            return toReplace;
        }
        int neededColor = Color.parseColor(colorStr);
        int[] allpixels = new int[toReplace.getHeight()
                * toReplace.getWidth()];  //容量为图片的像素数
        int[] newpixels = new int[toReplace.getHeight() * toReplace.getWidth()];
        // With the stride equal to the width, getPixels fills the array row by row, so index i
        // holds pixel (i % width, i / width).
        toReplace.getPixels(allpixels, 0, toReplace.getWidth(), 0, 0,
                toReplace.getWidth(), toReplace.getHeight());  //取得图片的像素值，并放入到allpixels [] 中
        // The comparison uses the full ARGB value, so only pixels exactly equal to the top-left
        // one keep their colour, and a one-bit difference is enough to get recoloured.
        int originColor = allpixels[0];  //以左上角像素的颜色作为背景色
        for (int i = 0; i < allpixels.length; i++) {
            int red = Color.red(allpixels[i]);
            int green = Color.green(allpixels[i]);
            int blue = Color.blue(allpixels[i]);
            int alpha = Color.alpha(allpixels[i]);
            if (originColor != allpixels[i]) {
                int new_red = Color.red(neededColor);
                int new_green = Color.green(neededColor);
                int new_blue = Color.blue(neededColor);
                // Replaced pixels also take the alpha of neededColor, so "#80FF0000" yields
                // half-transparent red whatever the source pixel's alpha was.
                newpixels[i] = Color.argb(Color.alpha(neededColor), new_red, new_green, new_blue);
            } else {//为背面的颜色  就不要改变颜色了
                newpixels[i] = allpixels[i];
            }
        }
        // setPixels writes into toReplace itself, so the bitmap must be mutable (Android throws
        // IllegalStateException otherwise), and the caller's bitmap is changed in place as well as
        // returned.
        toReplace.setPixels(newpixels, 0, toReplace.getWidth(), 0, 0, toReplace.getWidth(), toReplace.getHeight());  //将最后的像素值写回图片
        return toReplace;
    }

    //只计算新的像素，不写回图片，返回原图
    public static Bitmap changeColor2(Bitmap toReplace, String colorStr) {
        if (TextUtils.isEmpty(colorStr)) {
            return toReplace;
        }
        int neededColor = Color.parseColor(colorStr);
        int[] allpixels = new int[toReplace.getHeight()
                * toReplace.getWidth()];  //容量为图片的像素数
        int[] newpixels = new int[toReplace.getHeight() * toReplace.getWidth()];
        toReplace.getPixels(allpixels, 0, toReplace.getWidth(), 0, 0,
                toReplace.getWidth(), toReplace.getHeight());  //取得图片的像素值，并放入到allpixels [] 中
        for (int i = 0; i < allpixels.length; i++) {
            int alpha = Color.alpha(allpixels[i]);
            // Any pixel with alpha above 0 receives neededColor in newpixels, whatever its own
            // RGB, and fully transparent pixels are copied as they are.
            if (alpha != 0) {
                int new_red = Color.red(neededColor);
                int new_green = Color.green(neededColor);
                int new_blue = Color.blue(neededColor);
                newpixels[i] = Color.argb(Color.alpha(neededColor), new_red, new_green, new_blue);
            } else {//透明像素  就不要改变颜色了
                newpixels[i] = allpixels[i];
            }
        }
        return toReplace;
    }
}
