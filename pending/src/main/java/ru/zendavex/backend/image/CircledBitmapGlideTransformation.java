/*
 * Glide bitmap transformation that passes each decoded bitmap to
 * ImageLoaderHelper.makeCircleBitmap with a border width, an optional border color, an optional
 * overlay bitmap and an optional output size. Callers set these through the setters before giving
 * it to Glide. The same fields then drive transform, equals, hashCode and updateDiskCacheKey, so
 * Glide's memory and disk caches keep results with different settings apart.
 */
package ru.zendavex.backend.image;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import ru.zendavex.app.LPApplication;

public class CircledBitmapGlideTransformation extends BitmapTransformation {

    /**
     * Class identifier mixed into hashCode and the disk cache key, so these keys stay apart from
     * other transformations that carry the same numbers.
     */
    private static final String ID = "ru.zendavex.backend.image.CircledBitmapGlideTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
    private int borderWidth;
    private Bitmap overlayBitmap;
    private Integer borderColor;
    /**
     * Zero or below, including the -1 default, means the size Glide requests is used instead.
     */
    private int overrideWidth = -1, overrideHeight = -1;

    public CircledBitmapGlideTransformation() {

    }

    /**
     * The bitmapPool argument is not passed on; the pool comes from the Glide instance of the
     * application object. Example: with overrideWidth 200 and Glide asking for 100 by 100,
     * makeCircleBitmap receives 200 and 100.
     */
    @Override
    protected Bitmap transform(BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {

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

        // Two instances compare equal only when their border, overlay and override settings match.
        if (!(o instanceof CircledBitmapGlideTransformation)) {
            return false;
        }
        CircledBitmapGlideTransformation other = (CircledBitmapGlideTransformation) o;
        return this.borderWidth == other.borderWidth
                && this.overlayBitmap == other.overlayBitmap
                && (this.borderColor == null ? other.borderColor == null : this.borderColor.equals(other.borderColor))
                && this.overrideWidth == other.overrideWidth
                && this.overrideHeight == other.overrideHeight;
    }

    @Override
    public int hashCode() {

        int result = ID.hashCode();
        result = 31 * result + this.borderWidth;
        result = 31 * result + (this.borderColor == null ? 0 : this.borderColor.hashCode());
        result = 31 * result + this.overrideWidth;
        result = 31 * result + this.overrideHeight;
        // The overlay enters by identity hash, matching the reference comparison in equals, so two
        // distinct bitmaps with the same pixels give different hashes.
        result = 31 * result + (this.overlayBitmap == null ? 0 : System.identityHashCode(this.overlayBitmap));
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

        // The disk cache key holds the class ID and the border, overlay and override settings.
        messageDigest.update(ID_BYTES);
        // Six ints fill the 24-byte buffer. The second int flags whether a color is set, so a null
        // color, written as (0, 0), and a color value of 0, written as (1, 0), give different
        // keys.
        messageDigest.update(ByteBuffer.allocate(6 * 4)
                .putInt(this.borderWidth)
                .putInt(this.borderColor == null ? 0 : 1)
                .putInt(this.borderColor == null ? 0 : this.borderColor)
                .putInt(this.overrideWidth)
                .putInt(this.overrideHeight)
                .putInt(this.overlayBitmap == null ? 0 : System.identityHashCode(this.overlayBitmap))
                .array());
    }
}
