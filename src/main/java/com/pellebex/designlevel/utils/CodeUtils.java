/*
 * Renders text as a QR code bitmap of the requested size, optionally with a logo pasted over the
 * centre. Each createImage overload first shrinks the logo through getScaleLogo, then encodes the
 * text with ZXing at high error correction and with no quiet zone. It fills a row-major ARGB pixel
 * array module by module and copies that array into a new bitmap. Inside the logo rectangle logo
 * pixels win, except fully transparent ones, which show the module underneath. The overloads
 * differ only in module colours: black and white, or caller-supplied light and dark colours.
 */
package com.pellebex.designlevel.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class CodeUtils {

    /**
     * 生成二维码
     *
     * @param url     二维码内容
     * @param width   生成的二维码的宽度
     * @param height  生成的二维码的高度
     * @param logoBmp 生成的二维码中间的LOGO图片
     * @return 二维码图片，内容为空或编码失败时返回 null
     */
    public static Bitmap createImage(String url, int width, int height, Bitmap logoBmp) {
        // Null or empty content yields null before any bitmap or encoder work is done.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            //配置参数
            logoBmp = getScaleLogo(logoBmp, width, height);
            // Defaults for when there is no logo: with a zero logo width and height the rectangle
            // test in the loop can never match, so every pixel comes from the QR matrix.
            int logoLeft = width / 2;
            int logoTop = height / 2;
            int logoWidth = 0;
            int logoHeight = 0;
            if (logoBmp != null) {
                logoWidth = logoBmp.getWidth();
                logoHeight = logoBmp.getHeight();
                // Centres the scaled logo; e.g. a 100x50 logo on a 500x500 code starts at column
                // 200, row 225.
                logoLeft = (width - logoWidth) / 2;
                logoTop = (height - logoHeight) / 2;
            }
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H lets the code still be read with part of the centre hidden by the logo.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // No margin, so the modules reach the bitmap edges instead of leaving a white border.
            hst.put(EncodeHintType.MARGIN, 0);
            // Passing width and height makes the writer scale the matrix to the bitmap size, so bm
            // is read with the same (column, row) coordinates as the pixel array.
            BitMatrix bm = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hst);
            // One int per pixel, row by row; index i * width + j is row i, column j, matching the
            // stride passed to setPixels.
            int[] pixels = new int[width * height];

            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {

                    // The logo rectangle is half-open, covering columns logoLeft to logoLeft +
                    // logoWidth - 1 and likewise for rows, so logo reads stay inside the scaled
                    // bitmap.
                    if (j >= logoLeft && j < logoLeft + logoWidth && i >= logoTop && i < logoTop + logoHeight) {//该位置用于存放图片信息
                        //记录图片每个像素信息
                        int pixel = logoBmp.getPixel(j - logoLeft, i - logoTop);
                        // Only a pixel whose whole ARGB value is 0 (transparent black) lets the
                        // module colour through; any other value, including partly transparent
                        // ones, is written as is.
                        if (pixel == 0) {
                            if (bm.get(j, i)) {
                                pixel = Color.BLACK;
                            } else {
                                pixel = Color.WHITE;
                            }
                        }
                        pixels[i * width + j] = pixel;
                    } else {
                        if (bm.get(j, i)) {
                            pixels[i * width + j] = Color.BLACK;
                        } else {
                            pixels[i * width + j] = Color.WHITE;
                        }
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a copy of the logo scaled uniformly so that it fits in a fifth of the code's width
     * and height, or null when no logo is given.
     */
    private static Bitmap getScaleLogo(Bitmap logoBmp, int width, int height) {
        if (logoBmp == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        float sx = (float) 1 * width / 5 / logoBmp.getWidth();
        float sy = (float) 1 * height / 5 / logoBmp.getHeight();
        // The smaller factor keeps the aspect ratio; e.g. a 200x100 logo for a 500x500 code gives
        // sx 0.5 and sy 1, so s is 0.5 and the result is 100x50.
        float s = Math.min(sx, sy);
        matrix.postScale(s, s);
        // The last argument turns on filtering while scaling.
        return Bitmap.createBitmap(logoBmp, 0, 0, logoBmp.getWidth(), logoBmp.getHeight(), matrix, true);
    }

    /**
     * 生成二维码
     *
     * @param url        二维码内容
     * @param width      生成的二维码的宽度
     * @param height     生成的二维码的高度
     * @param logoBmp    生成的二维码中间的LOGO图片
     * @param lightColor 浅色模块的颜色
     * @param darkColor  深色模块的颜色
     * @return 二维码图片，内容为空或编码失败时返回 null
     */
    public static Bitmap createImage(String url, int width, int height, Bitmap logoBmp, int lightColor, int darkColor) {
        // Same flow as the black and white overload; only the colours written for the modules
        // differ.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            //配置参数
            logoBmp = getScaleLogo(logoBmp, width, height);
            int logoLeft = width / 2;
            int logoTop = height / 2;
            int logoWidth = 0;
            int logoHeight = 0;
            if (logoBmp != null) {
                logoWidth = logoBmp.getWidth();
                logoHeight = logoBmp.getHeight();
                logoLeft = (width - logoWidth) / 2;
                logoTop = (height - logoHeight) / 2;
            }
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MARGIN, 0);
            BitMatrix bm = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hst);
            int[] pixels = new int[width * height];

            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {

                    if (j >= logoLeft && j < logoLeft + logoWidth && i >= logoTop && i < logoTop + logoHeight) {//该位置用于存放图片信息
                        //记录图片每个像素信息
                        int pixel = logoBmp.getPixel(j - logoLeft, i - logoTop);
                        // As above, only exactly transparent logo pixels take darkColor or
                        // lightColor from the module beneath.
                        if (pixel == 0) {
                            if (bm.get(j, i)) {
                                pixel = darkColor;
                            } else {
                                pixel = lightColor;
                            }
                        }
                        pixels[i * width + j] = pixel;
                    } else {
                        // Outside the logo, set modules get darkColor and unset ones get
                        // lightColor.
                        if (bm.get(j, i)) {
                            pixels[i * width + j] = darkColor;
                        } else {
                            pixels[i * width + j] = lightColor;
                        }
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

}
