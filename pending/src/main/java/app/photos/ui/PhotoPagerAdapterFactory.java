/*
 * Creates a new PhotoPagerAdapter on each call; its imageLoader still has to be injected
 * separately.
 */
package app.photos.ui;

import dagger.internal.Factory;

public abstract class PhotoPagerAdapterFactory implements Factory<PhotoPagerAdapter> {
    public static PhotoPagerAdapter createPhotoPagerAdapter() {
        return new PhotoPagerAdapter();
    }
}
