/*
 * Shows toasts with an injected context, always posting through MainHandler so they appear on the
 * main thread whatever thread calls.
 */
package app.notify;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import javax.inject.Inject;

import app.textwatch.MainHandler;

public class ToastHelper {

    @Inject
    public Context context;
    @Inject
    public MainHandler handler;

    private void showToastNow(String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public void showToastResource(int textResId) {
        showToastResourceWithDuration(textResId, Toast.LENGTH_SHORT);
    }
    
    public void showToastResourceWithDuration(int textResId, int duration) {
        // A resource that cannot be resolved, or a null context, throws here; the exception is
        // printed and no toast is shown.
        try {
            showToastWithDuration(context.getText(textResId).toString(), duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void showToastText(String text) {
        showToastWithDuration(text, Toast.LENGTH_SHORT);
    }
    
    public void showToastWithDuration(final String text, final int duration) {
        // Null or empty text and negative durations are dropped without any message.
        if (!TextUtils.isEmpty(text) && duration >= 0) {
            handler.handler.post(() -> showToastNow(text, duration));
        }
    }
    
}
