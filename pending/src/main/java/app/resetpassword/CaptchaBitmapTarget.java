/*
 * Shows the captcha bitmap that the restore-password fragment asks Glide to load, working through
 * the fragment's view binding. When Glide delivers the resource, the image and input group become
 * visible and enabled, the spinner is hidden and the captcha input takes focus. About 300 ms later
 * the soft keyboard is opened on that input, posted through the fragment's UI handler.
 */
package app.resetpassword;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.binding.FragmentRestoreBinding;

import util.KeyboardUtils;

class CaptchaBitmapTarget extends SimpleTarget {
    final RestorePasswordFragment fragment;

    CaptchaBitmapTarget(RestorePasswordFragment fragment) {
        this.fragment = fragment;
    }

    private void hideProgress() {
        KeyboardUtils.showKeyboard(((FragmentRestoreBinding) fragment.componentContext).captchaInput);
    }

    /**
     * All view changes go through the fragment's componentContext cast to FragmentRestoreBinding,
     * so this must run on the main thread, which is where Glide delivers targets.
     */
    public void showBitmap(Bitmap bitmap, Transition transition) {
        ((FragmentRestoreBinding)fragment.componentContext).captchaImage.setVisibility(View.VISIBLE);
        ((FragmentRestoreBinding)fragment.componentContext).captchaImage.setImageBitmap(bitmap);
        ((FragmentRestoreBinding)fragment.componentContext).captchaGroup.setVisibility(View.VISIBLE);
        ((FragmentRestoreBinding)fragment.componentContext).captchaGroup.setEnabled(true);
        ((FragmentRestoreBinding)fragment.componentContext).captchaProgress.setVisibility(View.GONE);
        ((FragmentRestoreBinding)fragment.componentContext).captchaInput.requestFocus();
        // The keyboard is opened on a 300 ms delay posted to the UI handler, after focus has
        // already moved to the captcha input.
        fragment.uiHandler.handler.postDelayed(() -> this.hideProgress(), 300);
    }

    public void onResourceReady(Object resource, Transition transition) {
        // Glide hands the resource over as Object; the cast holds because showCaptcha builds the
        // request with asBitmap().
        this.showBitmap((Bitmap) resource, transition);
    }
}
