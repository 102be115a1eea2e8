/*
 * Loads icon bitmaps from resources, shrinks them, and draws them centred on a corner or edge
 * midpoint of a control rectangle. Decoding goes through createScaleBitmap, which scales by
 * DrawerConfig.sDefaultScale and recycles the decoded original, so only the scaled copy is kept.
 * The default*Bitmap factories feed it a resource id taken from DrawerConfig. Each draw method
 * takes an already scaled bitmap, except drawRotate, which decodes its own. It builds a square
 * from half the bitmap width, draws the bitmap at that square's top-left corner and returns the
 * square, while a null bitmap draws nothing and yields an empty rectangle at the origin.
 */
package com.cybetix.drawerlib.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.cybetix.drawerlib.core.DrawerConfig;

public class DrawUtils {

    /**
     * Returns null when the resource cannot be decoded, because scaleBitmap passes a null bitmap
     * straight through; each call decodes afresh, so every caller gets a bitmap of its own.
     */
    public static Bitmap createScaleBitmap(Resources resources, int id) {
        return scaleBitmap(BitmapFactory.decodeResource(resources, id), DrawerConfig.sDefaultScale);
    }

    /**
     * 通过原图来回去缩放后的图片，原图会被回收
     */
    private static Bitmap scaleBitmap(Bitmap raw, float radio) {
        if (raw == null) {
            return null;
        }
        int w = raw.getWidth();
        int h = raw.getHeight();
        // A uniform scale about the origin: with radio 0.5, a 200x100 source comes out at about
        // 100x50.
        Matrix matrix = new Matrix();
        matrix.postScale(radio, radio);

        // The filter argument is false, so no bilinear smoothing is applied while scaling.
        Bitmap newBM = Bitmap.createBitmap(raw, 0, 0, w, h, matrix, false);
        // Recycling frees the decoded pixels once the scaled copy exists, so raw must not be drawn
        // or read after this point.
        if (raw != null && !raw.isRecycled()) {
            raw.recycle();
        }
        return newBM;
    }

    /**
     * 绘制左上角的logo
     *
     * @param bitmap  bitmap，可能为null的
     * @param canvas  需要绘制到的画布
     * @param rectVal 控制点的框
     * @return 返回图片矩阵
     */
    public static RectF drawLeftTop(Bitmap bitmap, final Canvas canvas, final RectF rectVal) {
        if (bitmap == null) {
            return new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        }
        // Half the width serves as the half-extent both across and down, so the returned area is a
        // square; for example, rectVal.left=100, top=50 and a 40-px-wide bitmap give r=20 and rect
        // (80,30,120,70).
        final float r = bitmap.getWidth() / 2.0f;
        final RectF rect = new RectF();
        rect.set(rectVal.left - r, rectVal.top - r,
                rectVal.left + r, rectVal.top + r);
        // Drawing at rect.left/top puts the bitmap's centre on the corner of rectVal, and a null
        // Paint draws with default settings.
        canvas.drawBitmap(bitmap, rect.left, rect.top, null);
        return rect;
    }

    /**
     * 绘制右下角的图片
     */
    public static RectF drawRightBottom(Bitmap bitmap, Canvas canvas, RectF rectVal) {
        if (bitmap == null) {
            return new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        }
        final float r = bitmap.getWidth() / 2.0f;
        final RectF rect = new RectF();
        rect.set(rectVal.right - r, rectVal.bottom - r,
                rectVal.right + r, rectVal.bottom + r);
        canvas.drawBitmap(bitmap, rect.left, rect.top, null);
        return rect;

    }

    /**
     * 绘制右上角的logo
     */
    public static RectF drawRotate(Resources resources, Canvas canvas, RectF rectVal) {
        // Unlike the other draw methods, this decodes the rotate icon on every call and scales it
        // by a fixed 0.60 instead of DrawerConfig.sDefaultScale, then places it on the top-right
        // corner.
        Bitmap bitmap = scaleBitmap(BitmapFactory.decodeResource(resources, DrawerConfig.sDefaultRotateResId), 0.60f);
        if (bitmap == null) {
            return new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        }
        final float r = bitmap.getWidth() / 2.0f;
        final RectF rect = new RectF();
        rect.set(rectVal.right - r, rectVal.top - r,
                rectVal.right + r, rectVal.top + r);
        canvas.drawBitmap(bitmap, rect.left, rect.top, null);
        return rect;

    }

    /**
     * 绘制上边中间的图片
     */
    public static RectF drawTopCenter(Bitmap bitmap, Canvas canvas, RectF rectVal) {
        if (bitmap == null) {
            return new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        }
        final float r = bitmap.getWidth() / 2.0f;
        final RectF rect = new RectF();
        // The horizontal centre is left + width/2, so for left=100 and width=60 the icon is
        // centred at x=130 on the top edge.
        rect.set(rectVal.left + rectVal.width() / 2 - r, rectVal.top - r,
                rectVal.left + rectVal.width() / 2 + r, rectVal.top + r);
        canvas.drawBitmap(bitmap, rect.left, rect.top, null);
        return rect;

    }

    /**
     * 绘制左下角的图片
     */
    public static RectF drawLeftBottom(Bitmap bitmap, Canvas canvas, RectF rectVal) {
        if (bitmap == null) {
            return new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        }
        final float r = bitmap.getWidth() / 2.0f;
        final RectF rect = new RectF();
        rect.set(rectVal.left - r, rectVal.bottom - r,
                rectVal.left + r, rectVal.bottom + r);
        canvas.drawBitmap(bitmap, rect.left, rect.top, null);
        return rect;

    }

    /**
     * 绘制右上角的图片
     */
    public static RectF drawRightTop(Bitmap bitmap, Canvas canvas, RectF rectVal) {
        if (bitmap == null) {
            return new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        }
        final float r = bitmap.getWidth() / 2.0f;
        final RectF rect = new RectF();
        rect.set(rectVal.right - r, rectVal.top - r,
                rectVal.right + r, rectVal.top + r);
        canvas.drawBitmap(bitmap, rect.left, rect.top, null);
        return rect;

    }

    /**
     * 绘制右中间的图片
     */
    public static RectF drawRightCenter(Bitmap bitmap, Canvas canvas, RectF rectVal) {
        if (bitmap == null) {
            return new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        }
        final float r = bitmap.getWidth() / 2.0f;
        final RectF rect = new RectF();
        // The vertical centre is top + height/2, so for top=40 and height=100 the icon is centred
        // at y=90 on the right edge.
        rect.set(rectVal.right - r, rectVal.top + rectVal.height() / 2 - r,
                rectVal.right + r, rectVal.top + rectVal.height() / 2 + r);
        canvas.drawBitmap(bitmap, rect.left, rect.top, null);
        return rect;

    }


    /**
     * This factory and the following default*Bitmap factories differ only in which DrawerConfig
     * resource id they pass to createScaleBitmap, and each call returns a new scaled bitmap.
     */
    public static Bitmap defaultMoveUpBitmap(Resources resources) {
        return createScaleBitmap(resources, DrawerConfig.sDefaultTopResId);
    }

    public static Bitmap defaultMoveDownBitmap(Resources resources) {
        return createScaleBitmap(resources, DrawerConfig.sDefaultBottomResId);
    }

    public static Bitmap defaultDeleteBitmap(Resources resources) {
        return createScaleBitmap(resources, DrawerConfig.sDefaultDeleteResId);
    }

    public static Bitmap defaultRotateBitmap(Resources resources) {
        return createScaleBitmap(resources, DrawerConfig.sDefaultRotateResId);
    }

    public static Bitmap defaultFlipBitmap(Resources resources) {
        return createScaleBitmap(resources, DrawerConfig.sDefaultFlipResId);
    }

    public static Bitmap defaultScaleBitmap(Resources resources) {
        return createScaleBitmap(resources, DrawerConfig.sDefaultScaleResId);
    }

    public static Bitmap defaultLockedBitmap(Resources resources) {
        return createScaleBitmap(resources, DrawerConfig.sDefaultLockedResId);
    }

    public static Bitmap defaultCopyBitmap(Resources resources) {
        return createScaleBitmap(resources, DrawerConfig.sDefaultCopyResId);
    }

    public static Bitmap defaultUnlockBitmap(Resources resources) {
        return createScaleBitmap(resources, DrawerConfig.sDefaultUnlockResId);
    }

}
