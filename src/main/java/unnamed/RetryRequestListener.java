/*
 * Glide listener that re-runs the same request into the same view after each failure while a
 * shared attempt counter stays above zero, and reports the final outcome to an optional
 * ImageLoadListener. The counter is decremented before the check: starting at 3, two failures take
 * it to 2 and then 1, each starting a retry, and the third reaches 0 and calls onFailed.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads an image again after a failure while attempts are left, and tells the listener how it
 * ended.
 */
public class RetryRequestListener implements RequestListener<Drawable> {
    private final ImageLoadListener listener;
    private final String url;
    private final ImageView imageView;
    private final AtomicInteger attempts;
    private final RequestBuilder<Drawable> request;

    public RetryRequestListener(ImageLoadListener listener, String url, ImageView imageView, AtomicInteger attempts, RequestBuilder<Drawable> request) {
        this.listener = listener;
        this.url = url;
        this.imageView = imageView;
        this.attempts = attempts;
        this.request = request;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (attempts.decrementAndGet() > 0) {
            // The retry is posted to the main thread, where Glide runs into(), and it attaches
            // this listener again so the next failure is counted too.
            new Handler(Looper.getMainLooper()).post(() -> request.listener(this).into(imageView));
        } else if (listener != null) {
            listener.onFailed();
        }
        // Returning false lets Glide go on to update the target, such as showing its error
        // drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (listener != null) {
            listener.onLoaded();
        }
        return false;
    }
}
