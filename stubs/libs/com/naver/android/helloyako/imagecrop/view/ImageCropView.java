// Stand-in for the image-crop library's view (not served by the registries), over the served zoom view:
// the image moves and zooms under a fixed frame of the given aspect ratio, centred in the view, and
// getCroppedImage() cuts out what lies under the frame.
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ImageCropView extends ImageViewTouch {
    private int aspectX = 1;
    private int aspectY = 1;

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    /** The crop frame in view coordinates: the largest rectangle of the aspect ratio that fits. */
    RectF getCropRect() {
        float width = getWidth();
        float height = width * aspectY / aspectX;
        if (height > getHeight()) {
            height = getHeight();
            width = height * aspectX / aspectY;
        }
        float left = (getWidth() - width) / 2f;
        float top = (getHeight() - height) / 2f;
        return new RectF(left, top, left + width, top + height);
    }

    public Bitmap getCroppedImage() {
        Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        RectF shown = getBitmapRect();
        RectF crop = getCropRect();
        float scale = shown.width() / bitmap.getWidth();
        int left = Math.max(0, Math.round((crop.left - shown.left) / scale));
        int top = Math.max(0, Math.round((crop.top - shown.top) / scale));
        int right = Math.min(bitmap.getWidth(), Math.round((crop.right - shown.left) / scale));
        int bottom = Math.min(bitmap.getHeight(), Math.round((crop.bottom - shown.top) / scale));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }
}
