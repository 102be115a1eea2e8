/*
 * A Glide bitmap transformation that rounds each corner with its own radius through
 * TransformationUtils.roundedCorners. Glide reuses cached results by transformation identity.
 * equals, hashCode and the disk cache key therefore each include all four radii, so two instances
 * with equal radii share cached images.
 */
package com.cybetix.moduleimage.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds each corner with its own radius in pixels, given clockwise from the top left; a radius of
 * 0 keeps that corner square.
 */
public class GranularRoundedCorners extends BitmapTransformation {
    /**
     * This id goes into both hashCode and the disk cache key, so changing it makes earlier cached
     * results stop matching.
     */
    private static final String ID = "com.cybetix.moduleimage.glide.GranularRoundedCorners";

    private final float mTopLeft;
    private final float mTopRight;
    private final float mBottomRight;
    private final float mBottomLeft;

    public GranularRoundedCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        mTopLeft = topLeft;
        mTopRight = topRight;
        mBottomRight = bottomRight;
        mBottomLeft = bottomLeft;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the radii apply to the bitmap at its current size,
        // after any earlier transformation in the chain.
        return TransformationUtils.roundedCorners(pool, toTransform, mTopLeft, mTopRight, mBottomRight, mBottomLeft);
    }

    // equals, hashCode and the cache key all cover the radii, so results with other radii are
    // cached apart.
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GranularRoundedCorners)) {
            return false;
        }
        GranularRoundedCorners other = (GranularRoundedCorners) o;
        return mTopLeft == other.mTopLeft && mTopRight == other.mTopRight
                && mBottomRight == other.mBottomRight && mBottomLeft == other.mBottomLeft;
    }

    @Override
    public int hashCode() {
        // Each radius's bits are weighted by a different power of 31, so swapping two radii
        // usually changes the hash.
        return ID.hashCode() + 31 * Float.floatToIntBits(mTopLeft) + 31 * 31 * Float.floatToIntBits(mTopRight)
                + 31 * 31 * 31 * Float.floatToIntBits(mBottomRight) + 31 * 31 * 31 * 31 * Float.floatToIntBits(mBottomLeft);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // 16 bytes holds exactly four 4-byte floats, written in the same clockwise order the
        // constructor takes them.
        messageDigest.update(ByteBuffer.allocate(16).putFloat(mTopLeft).putFloat(mTopRight)
                .putFloat(mBottomRight).putFloat(mBottomLeft).array());
    }
}
