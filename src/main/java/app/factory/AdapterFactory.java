/*
 * Builds the co-streamers adapter for a fragment, giving every adapter made here the one image
 * loader injected at construction.
 */
package app.factory;

import java.util.ArrayList;

import javax.inject.Inject;

import app.adapter.StreamersAdapter;
import app.livestream.StreamersListFragment;

import ru.zendavex.backend.image.ImageLoaderHelper;

/**
 * Makes the co-streamers list's adapter with the app's image loader.
 */
public class AdapterFactory {

    private final ImageLoaderHelper imageLoader;

    @Inject
    public AdapterFactory(ImageLoaderHelper imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * The streamers list is passed through as given, raw-typed, without a copy here.
     */
    public StreamersAdapter create(ArrayList streamers, StreamersListFragment fragment) {
        return new StreamersAdapter(streamers, fragment, imageLoader);
    }
}
