package ru.zendavex.backend.image;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import ru.zendavex.app.LPApplication;

/**
 * Glide transformation that crops the bitmap to a circle through ImageLoaderHelper, with an
 * optional border, overlay and fixed output size.
 */
public class CircledBitmapGlideTransformation extends BitmapTransformation {

    private static final String ID = "ru.zendavex.backend.image.CircledBitmapGlideTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
    private int borderWidth;
    private Bitmap overlayBitmap;
    private Integer borderColor;
    /**
     * A value of zero or below means the size Glide requests is used.
     */
    private int overrideWidth = -1, overrideHeight = -1;

    public CircledBitmapGlideTransformation() {

    }

    @Override
    protected Bitmap transform(BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {

        // An override applies only when it is positive. For example, overrideWidth 120 with
        // outWidth 300 renders at 120. The application-wide Glide pool is passed here, not the
        // bitmapPool argument.
        return ImageLoaderHelper.getInstance().makeCircleBitmap(toTransform, this.borderWidth, this.borderColor,
                this.overrideWidth > 0 ? this.overrideWidth : outWidth,
                this.overrideHeight > 0 ? this.overrideHeight : outHeight,
                this.overlayBitmap, Glide.get(LPApplication.getInstance()).getBitmapPool());
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setOverlayBitmap(Bitmap overlayBitmap) {
        this.overlayBitmap = overlayBitmap;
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

    @Override
    public boolean equals(Object o) {

        // Any two instances compare equal whatever their border, overlay or override settings.
        return o instanceof CircledBitmapGlideTransformation;
    }

    @Override
    public int hashCode() {

        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

        // The disk cache key holds only the class ID, so setter values never enter it.
        messageDigest.update(ID_BYTES);
    }
}
