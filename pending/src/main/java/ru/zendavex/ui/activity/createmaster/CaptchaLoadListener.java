/*
 * Glide request listener for the captcha image. A successful load returns false, so Glide still
 * passes the bitmap to the target. A failed load switches the activity back to its e-mail check
 * view and returns true, which marks the failure as handled, so the target is not notified.
 */
package ru.zendavex.ui.activity.createmaster;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class CaptchaLoadListener implements RequestListener {

    final CreateMasterEnterEmailActivity activity;

    CaptchaLoadListener(CreateMasterEnterEmailActivity activity) {
        this.activity = activity;
    }

    /**
     * Only ever returns false, so CaptchaImageTarget handles the display.
     */
    public boolean onCaptchaBitmapReady(Bitmap resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        CreateMasterEnterEmailActivity.onImageLoadFailed(activity);
        return true;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return onCaptchaBitmapReady((Bitmap) resource, model, target, dataSource, isFirstResource);
    }
}
