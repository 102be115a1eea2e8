package com.cybetix.moduleimage.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * 图片加载 (Glide). A model is whatever Glide loads: a url or file path String, or a drawable
 * id. Radii are in pixels; a radius at least half the view's size gives a circle.
 */
public class ImageLoader {

    public static void loadImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    /**
     * placeholder shows while loading and stays when the load fails.
     */
    public static void loadImage(Context context, Object model, ImageView imageView, int placeholder) {
        Glide.with(context).load(model).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadRoundImage(Context context, Object model, ImageView imageView, int radius) {
        Glide.with(context).load(model).transform(new RoundedCorners(radius)).into(imageView);
    }

    /**
     * transformation (e.g. CenterCrop) runs first, then the corners are rounded.
     */
    public static void loadRoundImage(Context context, Object model, ImageView imageView, int radius,
                                      BitmapTransformation transformation) {
        round(Glide.with(context).load(model), radius, transformation).into(imageView);
    }

    public static void loadRoundImage(Context context, Object model, ImageView imageView, int radius,
                                      BitmapTransformation transformation, int placeholder) {
        round(Glide.with(context).load(model), radius, transformation)
                .placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Loads with the view's own context.
     */
    public static void loadRoundImage(Object model, ImageView imageView, int radius,
                                      BitmapTransformation transformation) {
        round(Glide.with(imageView).load(model), radius, transformation).into(imageView);
    }

    public static void loadRoundImage(Object model, ImageView imageView, int radius,
                                      BitmapTransformation transformation, int placeholder) {
        round(Glide.with(imageView).load(model), radius, transformation)
                .placeholder(placeholder).error(placeholder).into(imageView);
    }

    private static RequestBuilder<Drawable> round(RequestBuilder<Drawable> builder, int radius,
                                                  BitmapTransformation transformation) {
        return builder.transform(transformation, new RoundedCorners(radius));
    }

    /**
     * Loads the image at full size as a bitmap. imageView may be null; when given it shows the
     * bitmap too. See loadOriginalImageWithListener for what the listener receives.
     */
    public static void loadImageWithListener(Context context, String url, ImageView imageView,
                                             OnImageLoadListener listener) {
        loadBitmap(context, url, imageView, listener);
    }

    public static void loadOriginalImageWithListener(Context context, String url, OnImageLoadListener listener) {
        loadBitmap(context, url, null, listener);
    }

    /**
     * Loads the image at its original size. The listener gets a mutable copy of its own, which
     * it may draw on or keep; Glide's cached bitmap is left untouched.
     */
    public static void loadOriginalImageWithListener(Context context, String url, ImageView imageView,
                                                     OnImageLoadListener listener) {
        loadBitmap(context, url, imageView, listener);
    }

    private static void loadBitmap(Context context, String url, final ImageView imageView,
                                   final OnImageLoadListener listener) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Bitmap bitmap = resource.copy(Bitmap.Config.ARGB_8888, true);
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
                if (listener != null) {
                    listener.onSuccess(bitmap);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (listener != null) {
                    listener.onError("图片加载失败: " + url);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Clears Glide's memory cache on the main thread and its disk cache off it, from whichever
     * thread this is called.
     */
    public static void clearImageAllCache(Context context) {
        final Glide glide = Glide.get(context);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory();
            new Thread(glide::clearDiskCache).start();
        } else {
            glide.clearDiskCache();
            new Handler(Looper.getMainLooper()).post(glide::clearMemory);
        }
    }

    /**
     * Bytes held by Glide's disk cache, as text (e.g. "2048").
     */
    public static String getCacheSize(Context context) {
        long size = 0;
        File dir = Glide.getPhotoCacheDir(context);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }
        return String.valueOf(size);
    }

    public interface OnImageLoadListener {
        void onSuccess(Bitmap bitmap);

        void onError(String e);
    }
}
