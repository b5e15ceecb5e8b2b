/*
 * A Glide bitmap transformation: center-crop to the requested size, then round the corners by
 * radius pixels. equals, hashCode and updateDiskCacheKey are all built from ID and radius, so
 * Glide treats two instances with the same radius as one transformation in its memory and disk
 * caches. Different radii get separate entries.
 */
package com.client.ytkorean.library_base.widgets;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Center-crops the picture and rounds its corners by radius px.
 */
public class GlideRoundTransform extends BitmapTransformation {
    public static final String ID = "com.client.ytkorean.library_base.widgets.GlideRoundTransform";
    public final int radius;

    public GlideRoundTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Cropping first means the corners are rounded on the final output size; rounding before
        // the crop would cut the rounded corners off.
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key bytes are the ID text followed by the radius, so radius 8 and radius 16 write
        // different keys.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
