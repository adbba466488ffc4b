/*
 * Wraps ImageLoaderHelper.makeCustomMaskedBitmap as a Glide transformation. Callers configure an
 * instance through the setters, and transform then reads those fields on each call together with
 * the size Glide requests. equals and hashCode let Glide match instances in memory, and
 * updateDiskCacheKey lets it match disk cache entries. All three read the current field values, so
 * changing a setting after the instance has been handed to Glide changes its keys.
 */
package ru.zendavex.backend.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that applies customMaskBitmap, optionally with blur, through
 * ImageLoaderHelper.
 */
public class MaskedBitmapGlideTransformation extends BitmapTransformation {

    private static final String ID = "ru.zendavex.backend.image.MaskedBitmapGlideTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
    private Bitmap customMaskBitmap;
    private int borderWidth;
    private Integer borderColor;
    /**
     * A positive override replaces the requested size. -1 or 0 falls back to outWidth and
     * outHeight.
     */
    private int overrideWidth = -1, overrideHeight = -1;
    /**
     * Starts false, so masking runs without blur unless setAppendBlur(true) is called; the flag is
     * passed straight to makeCustomMaskedBitmap.
     */
    private boolean appendBlur = false;

    public MaskedBitmapGlideTransformation() {

    }

    @Override
    protected Bitmap transform(BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {

        // Unlike the circled variant, this passes the bitmapPool that Glide supplies. For example,
        // overrideHeight 200 with outHeight 500 renders at 200.
        return ImageLoaderHelper.getInstance().makeCustomMaskedBitmap(toTransform,
                this.overrideWidth > 0 ? this.overrideWidth : outWidth,
                this.overrideHeight > 0 ? this.overrideHeight : outHeight,
                customMaskBitmap, appendBlur, bitmapPool);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setCustomMaskBitmap(Bitmap customMaskBitmap) {
        this.customMaskBitmap = customMaskBitmap;
    }

    public void setBorderColor(Integer borderColor) {
        this.borderColor = borderColor;
    }

    public void setOverrideWidth(int overrideWidth) {
        this.overrideWidth = overrideWidth;
    }

    public void setOverrideHeight(int overrideHeight) {
        this.overrideHeight = overrideHeight;
    }

    public void setAppendBlur(boolean appendBlur) {
        this.appendBlur = appendBlur;
    }

    @Override
    public boolean equals(Object o) {

        // The mask, blur and override settings take part in equality, the hash and the disk
        // cache key.
        if (!(o instanceof MaskedBitmapGlideTransformation)) {
            return false;
        }
        MaskedBitmapGlideTransformation other = (MaskedBitmapGlideTransformation) o;
        // The mask is compared by reference, so a separate Bitmap with identical pixels makes the
        // two instances unequal here.
        return customMaskBitmap == other.customMaskBitmap && appendBlur == other.appendBlur
                && overrideWidth == other.overrideWidth && overrideHeight == other.overrideHeight;
    }

    @Override
    public int hashCode() {

        int result = ID.hashCode();
        // identityHashCode keeps the hash consistent with the reference comparison in equals, and
        // a null mask contributes 0.
        result = 31 * result + System.identityHashCode(customMaskBitmap);
        result = 31 * result + (appendBlur ? 1 : 0);
        result = 31 * result + overrideWidth;
        result = 31 * result + overrideHeight;
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

        messageDigest.update(ID_BYTES);
        // 13 bytes hold two 4-byte overrides, a 4-byte mask width (-1 with no mask) and one blur
        // byte; for example, no mask, no blur and no overrides give -1, -1, -1 and 0.
        messageDigest.update(ByteBuffer.allocate(13).putInt(overrideWidth).putInt(overrideHeight)
                .putInt(customMaskBitmap == null ? -1 : customMaskBitmap.getWidth())
                .put((byte) (appendBlur ? 1 : 0)).array());
        if (customMaskBitmap != null) {
            // The extra 4 bytes hold the height written first, because copyPixelsToBuffer fills
            // from the buffer's current position. The key therefore follows the mask's contents
            // rather than its identity.
            ByteBuffer pixels = ByteBuffer.allocate(customMaskBitmap.getByteCount() + 4);
            pixels.putInt(customMaskBitmap.getHeight());
            customMaskBitmap.copyPixelsToBuffer(pixels);
            messageDigest.update(pixels.array());
        }
    }
}
