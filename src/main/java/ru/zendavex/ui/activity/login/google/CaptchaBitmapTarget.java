/*
 * Shows the captcha picture once Glide has decoded it for the enter-login screen. It makes the
 * picture and the answer row visible, enables the answer row, hides the loading spinner, focuses
 * the answer field and opens the keyboard 300 ms later. It reaches the views through the
 * activity's static getBinding accessor and posts the delayed step on the activity's uiHandler.
 */
package ru.zendavex.ui.activity.login.google;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.notify.KeyboardUtils;

class CaptchaBitmapTarget extends SimpleTarget<Bitmap> {
    final RestoreGooglePasswordEnterLoginActivity activity;

    CaptchaBitmapTarget(RestoreGooglePasswordEnterLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs from the delayed post in showCaptcha, so the keyboard opens only after focus has
     * already moved to the answer field.
     */
    private void showCaptchaKeyboard() {
        KeyboardUtils.showKeyboard(RestoreGooglePasswordEnterLoginActivity.getBinding(this.activity).activityCaptchaCode);
    }

    public void showCaptcha(Bitmap bitmap, Transition<? super Bitmap> transition) {
        RestoreGooglePasswordEnterLoginActivity.getBinding(this.activity).activityCaptchaPicture.setVisibility(View.VISIBLE);
        RestoreGooglePasswordEnterLoginActivity.getBinding(this.activity).activityCaptchaPicture.setImageBitmap(bitmap);

        RestoreGooglePasswordEnterLoginActivity.getBinding(this.activity).enterCaptchaRow.setVisibility(View.VISIBLE);
        RestoreGooglePasswordEnterLoginActivity.getBinding(this.activity).enterCaptchaRow.setEnabled(true);
        RestoreGooglePasswordEnterLoginActivity.getBinding(this.activity).captchaImageLoaderProgress.setVisibility(View.GONE);

        RestoreGooglePasswordEnterLoginActivity.getBinding(this.activity).activityCaptchaCode.requestFocus();
        this.activity.uiHandler.postDelayed(this::showCaptchaKeyboard, 300);
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        showCaptcha(bitmap, transition);
    }
}
