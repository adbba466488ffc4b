/*
 * Glide bitmap transformation that scales each bitmap through ImageLoaderHelper.makeFittedBitmap,
 * either to the size Glide requests or to override sizes set beforehand. The two override fields
 * alone decide equality, the hash and the disk cache key.
 */
package ru.zendavex.backend.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class FittedBitmapGlideTransformation extends BitmapTransformation {

    private static final String ID = "ru.zendavex.backend.image.FittedBitmapGlideTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
    /**
     * Unlike the circled transformation, any value of zero or more replaces the requested size;
     * only negative values, such as the -1 default, fall back to it.
     */
    private int overrideWidth = -1, overrideHeight = -1;

    public FittedBitmapGlideTransformation() {

    }

    @Override
    protected Bitmap transform(BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {

        return ImageLoaderHelper.getInstance().makeFittedBitmap(toTransform,
                this.overrideWidth >= 0 ? this.overrideWidth : outWidth,
                this.overrideHeight >= 0 ? this.overrideHeight : outHeight);
    }

    public void setOverrideWidth(int overrideWidth) {
        this.overrideWidth = overrideWidth;
    }

    public void setOverrideHeight(int overrideHeight) {
        this.overrideHeight = overrideHeight;
    }

    @Override
    public boolean equals(Object o) {

        // Equality and the cache key depend on the class and the override values.
        if (!(o instanceof FittedBitmapGlideTransformation)) {
            return false;
        }
        FittedBitmapGlideTransformation other = (FittedBitmapGlideTransformation) o;
        return this.overrideWidth == other.overrideWidth
                && this.overrideHeight == other.overrideHeight;
    }

    @Override
    public int hashCode() {

        // Uses the usual 31-multiplier field hash, seeded with the class ID hash, so equal
        // overrides give equal hashes as equals requires.
        return 31 * (31 * ID.hashCode() + this.overrideWidth) + this.overrideHeight;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

        messageDigest.update(ID_BYTES);
        // Eight bytes hold the two overrides in order, width then height.
        messageDigest.update(ByteBuffer.allocate(8)
                .putInt(this.overrideWidth).putInt(this.overrideHeight).array());
    }
}
