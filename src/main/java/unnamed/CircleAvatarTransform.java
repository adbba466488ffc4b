/*
 * Glide bitmap transformation that hands each loaded bitmap, with the configured border width,
 * border colour, ring flag and size, to ImageLoaderHelper.makeCircleBitmap. The setters configure
 * an instance before it is passed to a load. The border, ring and size fields are folded into one
 * key string, which drives the disk cache key, equals and hashCode, so two instances set up alike
 * share cached results.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import ru.zendavex.backend.image.ImageLoaderHelper;

/**
 * Crops an avatar to a circle of the set size (or the size asked for), with an optional coloured
 * border and a white inner ring.
 */
public class CircleAvatarTransform extends ShapeTransform {
    private ImageLoaderHelper helper;
    private Integer borderColor;
    private int borderWidth;
    private boolean solidRing;
    private int width;
    private int height;

    public void setHelper(ImageLoaderHelper helper) {
        this.helper = helper;
    }

    public void setBorderColor(Integer borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setSolidRing(boolean solidRing) {
        this.solidRing = solidRing;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A width or height left at 0 (or set negative) falls back to the size Glide asks for:
        // width 0 with outWidth 120 gives 120, while width 80 gives 80 whatever outWidth is.
        return ImageLoaderHelper.makeCircleBitmap(toTransform, borderWidth, borderColor, solidRing,
                width > 0 ? width : outWidth, height > 0 ? height : outHeight, pool);
    }

    /**
     * Any change to these fields changes the key, so differently configured transforms never share
     * a cache entry.
     */
    private String key() {
        return "CircleAvatarTransform:" + borderColor + ":" + borderWidth + ":" + solidRing + ":" + width + "x" + height;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleAvatarTransform && key().equals(((CircleAvatarTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
