/*
 * Receives the captcha bitmap that Glide loads for the enter-email screen and moves that screen
 * from its loading state to an input-ready one. The image replaces the progress bar, the refresh
 * listener is attached to both the image and the refresh button, and the code field is enabled
 * again.
 */
package ru.zendavex.ui.activity.createmaster;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import ru.zendavex.app.R;

class CaptchaImageTarget extends SimpleTarget {

    final View.OnClickListener clickListener;
    final ImageView imageView;
    final ProgressBar progressBar;
    final EditText captchaField;
    final CreateMasterEnterEmailActivity activity;

    CaptchaImageTarget(CreateMasterEnterEmailActivity activity, ImageView imageView, View.OnClickListener clickListener, ProgressBar progressBar, EditText captchaField) {
        this.activity = activity;
        this.imageView = imageView;
        this.clickListener = clickListener;
        this.progressBar = progressBar;
        this.captchaField = captchaField;
    }

    /**
     * The OK button is left alone here; it stays disabled until the activity's code watcher sees
     * exactly four characters. Tapping the image refreshes the captcha, just as the refresh button
     * does.
     */
    public void showCaptchaBitmap(Bitmap resource, Transition glideAnimation) {
        imageView.setImageBitmap(resource);
        imageView.setOnClickListener(clickListener);
        activity.findViewById(R.id.refresh_captcha_btn).setOnClickListener(clickListener);
        progressBar.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.VISIBLE);
        captchaField.setEnabled(true);
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The raw SimpleTarget hands the resource over as Object. The request is built with
        // asBitmap, so the cast holds.
        this.showCaptchaBitmap((Bitmap) resource, transition);
    }
}
