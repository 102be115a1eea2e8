/*
 * Renders text as a QR code bitmap with an optional logo stamped in the centre. Both createImage
 * variants encode at the exact target size with no margin and high error correction. They then
 * walk every pixel row by row, taking the logo pixel inside the centred logo rectangle and the
 * module colour elsewhere. getScaleLogo resizes the logo first. One variant paints black on white;
 * the other uses colours the caller gives.
 */
package com.cybetix.moduleutils.utils;

import android.graphics.Bitmap;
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
     * Returns null for empty content or when encoding throws WriterException; otherwise returns an
     * ARGB_8888 bitmap of width by height.
     */
    public static Bitmap createImage(String content, int width, int height, Bitmap logoBitmap) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            //配置参数
            Bitmap resolvedLogo = getScaleLogo(logoBitmap, width, height);

            int logoWidth = 0;
            int logoHeight = 0;
            // These centre defaults only matter with a logo; without one, logoWidth and logoHeight
            // stay 0, so the logo test below never matches.
            int scaleLeft = width / 2;
            int scaleTop = height / 2;
            if (resolvedLogo != null) {
                logoWidth = resolvedLogo.getWidth();
                logoHeight = resolvedLogo.getHeight();
                // Example: a 500x500 code with a logo scaled to 100x50 places the logo at x 200 to
                // 299 and y 225 to 274.
                scaleLeft = (width - logoWidth) / 2;
                scaleTop = (height - logoHeight) / 2;
            }

            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is the highest QR error correction, which lets the code still scan with its
            // centre covered by the logo.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MARGIN, 0);//设置白边
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst);
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // The bounds check uses image coordinates; the logo pixel is then read at the
                    // offset from the logo's top-left corner.
                    if (x >= scaleLeft && x < scaleLeft + logoWidth && y >= scaleTop && y < scaleTop + logoHeight) {
                        int pixel = resolvedLogo.getPixel(x - scaleLeft, y - scaleTop);
                        // Only a pixel of value 0, fully transparent black, lets the QR module
                        // show through; any other logo pixel, including partly transparent ones,
                        // is copied as is.
                        if (pixel == 0) {
                            if (matrix.get(x, y)) {
                                pixel = 0xff000000;
                            } else {
                                pixel = 0xffffffff;
                            }
                        }
                        // Row-major index: pixel (x, y) sits at y * width + x, which matches the
                        // stride of width passed to setPixels.
                        pixels[y * width + x] = pixel;
                    } else {
                        if (matrix.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
            }
            // 生成图片
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }

    }


    //将Logo缩放到二维码尺寸的1/5
    private static Bitmap getScaleLogo(Bitmap logoBitmap, int width, int height) {
        if (logoBitmap == null) {
            return null;
        }

        Matrix matrix = new Matrix();

        // Fits the logo inside one fifth of each side while keeping its aspect ratio. A 200x100
        // logo on a 500x500 code gives min(100/200, 100/100) = 0.5, so it becomes 100x50. Small
        // logos are scaled up by the same rule.
        float scaleFactor = Math.min(width * 1.0f / 5 / logoBitmap.getWidth(), height * 1.0f / 5 / logoBitmap.getHeight());
        matrix.postScale(scaleFactor, scaleFactor);
        // The final true enables filtering while scaling, which smooths the resized logo.
        return Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix,
                true);//filter
    }

    //修改二维码颜色
    public static Bitmap createImage(String content, int width, int height, Bitmap logoBitmap, int backgroudColor, int
            foregroundColor) {
        // Same rules as the black-and-white variant. foregroundColor fills dark modules and
        // backgroudColor fills light ones, both outside the logo and under its fully transparent
        // pixels.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            //配置参数
            Bitmap resolvedLogo = getScaleLogo(logoBitmap, width, height);
            int logoWidth = 0;
            int logoHeight = 0;
            int scaleLeft = width / 2;
            int scaleTop = height / 2;
            if (resolvedLogo != null) {
                logoWidth = resolvedLogo.getWidth();
                logoHeight = resolvedLogo.getHeight();
                scaleLeft = (width - logoWidth) / 2;
                scaleTop = (height - logoHeight) / 2;
            }

            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MARGIN, 0);

            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst);
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (x >= scaleLeft && x < scaleLeft + logoWidth && y >= scaleTop && y < scaleTop + logoHeight) {
                        int pixel = resolvedLogo.getPixel(x - scaleLeft, y - scaleTop);
                        if (pixel == 0) {
                            if (matrix.get(x, y)) {
                                pixel = foregroundColor;
                            } else {
                                pixel = backgroudColor;
                            }
                        }
                        pixels[y * width + x] = pixel;
                    } else {
                        if (matrix.get(x, y)) {
                            pixels[y * width + x] = foregroundColor;
                        } else {
                            pixels[y * width + x] = backgroudColor;
                        }
                    }
                }
            }
            // 生成图片
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }

    }

}
