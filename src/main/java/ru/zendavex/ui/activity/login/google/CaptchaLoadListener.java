/*
 * Watches the Glide captcha request that loadCaptcha starts. When the load fails, it hides the
 * whole captcha row and its spinner, re-enables the submit button and clears the email error, so
 * the user can submit without a picture. When the load succeeds, it lets the request carry on to
 * CaptchaBitmapTarget.
 */
package ru.zendavex.ui.activity.login.google;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class CaptchaLoadListener implements RequestListener {
    final RestoreGooglePasswordEnterLoginActivity activity;

    CaptchaLoadListener(RestoreGooglePasswordEnterLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning false lets Glide go on to deliver the bitmap to CaptchaBitmapTarget; returning
     * true would consume it and the picture would never appear.
     */
    public boolean onCaptchaResource(Bitmap resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        RestoreGooglePasswordEnterLoginActivity.getBinding(this.activity).captchaRow.setVisibility(View.GONE);

        RestoreGooglePasswordEnterLoginActivity.getBinding(this.activity).captchaImageLoaderProgress.setVisibility(View.GONE);

        RestoreGooglePasswordEnterLoginActivity.updateSubmitState(this.activity, true);

        RestoreGooglePasswordEnterLoginActivity.getBinding(this.activity).enterEmailError.setText(null);
        RestoreGooglePasswordEnterLoginActivity.getBinding(this.activity).enterEmailError.setVisibility(View.GONE);

        // Returning true marks the failure as handled, so Glide does not also pass it to the
        // target.
        return true;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The listener is raw-typed, so the resource arrives as Object; the cast holds because
        // loadCaptcha builds the request with asBitmap.
        return onCaptchaResource((Bitmap) resource, model, target, dataSource, isFirstResource);
    }
}
