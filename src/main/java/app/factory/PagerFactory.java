package app.factory;

import android.view.View;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import app.notify.PhotoActionCallback;
import app.photos.ui.FullscreenPhotoPagerAdapter;
import app.textwatch.MainHandler;

/**
 * Makes the fullscreen photo pagers of the photo screens, with the handler their image loads
 * report on and the callback for taps on a photo.
 */
public class PagerFactory {
    private final MainHandler mainHandler;
    private final PhotoActionCallback photoActionCallback;

    @Inject
    public PagerFactory(MainHandler mainHandler, PhotoActionCallback photoActionCallback) {
        this.mainHandler = mainHandler;
        this.photoActionCallback = photoActionCallback;
    }

    public FullscreenPhotoPagerAdapter create(View rootView, Fragment fragment) {
        FullscreenPhotoPagerAdapter adapter = new FullscreenPhotoPagerAdapter(rootView, fragment);
        adapter.presenter = mainHandler;
        adapter.callback = photoActionCallback;
        return adapter;
    }
}
