/*
 * Listens to one pager page's image load and drives that page's loading views through
 * PhotoPagerAdapter. On start it schedules a ShowLoadingRunnable 50 ms later. On completion it
 * sets loadFailed and hides both progress and stub. On failure it hides only the progress, so the
 * stub stays.
 */
package app.photos.ui;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import imageload.LoadingListener;

class ImageLoadListener implements LoadingListener {
    final PhotoPagerAdapter adapter;
    boolean loadFailed;
    final View view;

    ImageLoadListener(PhotoPagerAdapter photoPagerAdapter, View pageView) {
        this.adapter = photoPagerAdapter;
        this.view = pageView;
        this.loadFailed = false;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Drawable loadedImage) {
        // Set before hiding the views, so a ShowLoadingRunnable still pending sees it and leaves
        // them hidden.
        this.loadFailed = true;
        PhotoPagerAdapter.updateLoadingViews(this.adapter, this.view, false);
    }

    // Shows the loading state only if the image has not arrived within 50 ms
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        new Handler().postDelayed(new ShowLoadingRunnable(this), 50L);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view) {
        PhotoPagerAdapter.updateLoadingViews(this.adapter, this.view, true);
    }
}
