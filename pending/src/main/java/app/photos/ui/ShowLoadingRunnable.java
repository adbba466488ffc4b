/*
 * Runs 50 ms after an image load starts and, unless loadFailed has been set by then, makes the
 * page's progress indicator and loading stub visible. It reads the page view and adapter from the
 * ImageLoadListener that posted it.
 */
package app.photos.ui;

import android.view.View;
import android.widget.ImageView;

import ru.zendavex.app.R;

class ShowLoadingRunnable implements Runnable {
    final ImageLoadListener listener;

    ShowLoadingRunnable(ImageLoadListener imageLoadListener) {
        this.listener = imageLoadListener;
    }

    @Override
    public void run() {
        if (!this.listener.loadFailed) {
            this.listener.view.findViewById(R.id.image_loader_progress).setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) this.listener.view.findViewById(R.id.loading_stub);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(PhotoPagerAdapter.getPhotoWidth(this.listener.adapter));
        }
    }
}
