package ru.zendavex.backend.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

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

        // Any two instances compare equal. The mask, blur and override settings affect neither
        // equality, the hash nor the disk cache key.
        return o instanceof MaskedBitmapGlideTransformation;
    }

    @Override
    public int hashCode() {

        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

        messageDigest.update(ID_BYTES);
    }
}
