/*
 * Watches the captcha image request for the restore-password fragment. On failure it hides the
 * captcha container and spinner and re-enables submit, so the user can send the request again
 * without a captcha. On success it returns false, so Glide still passes the bitmap on to
 * CaptchaBitmapTarget.
 */
package app.resetpassword;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.binding.FragmentRestoreBinding;

class CaptchaLoadListener implements RequestListener {

    final RestorePasswordFragment fragment;

    CaptchaLoadListener(RestorePasswordFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onBitmapReady(Bitmap bitmap, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Returning false leaves the resource for Glide to deliver to the target, where
        // CaptchaBitmapTarget displays it.
        return false;
    }

    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        ((FragmentRestoreBinding)this.fragment.componentContext).captchaContainer.setVisibility(View.GONE);
        ((FragmentRestoreBinding)this.fragment.componentContext).captchaProgress.setVisibility(View.GONE);
        RestorePasswordFragment.updateSubmitButton(this.fragment, true);
        // Returning true tells Glide the failure has been handled, so the target's own failure
        // callback is not invoked.
        return true;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return this.onBitmapReady((Bitmap) resource, model, target, dataSource, isFirstResource);
    }

}
