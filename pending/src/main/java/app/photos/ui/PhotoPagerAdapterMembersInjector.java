/*
 * Sets PhotoPagerAdapter's public imageLoader field directly. This must happen before the adapter
 * builds any page, since instantiateItem calls the loader without a null check.
 */
package app.photos.ui;

import dagger.MembersInjector;

import ru.zendavex.backend.image.ImageLoaderHelper;

public abstract class PhotoPagerAdapterMembersInjector implements MembersInjector<PhotoPagerAdapter> {
    public static void injectImageLoader(PhotoPagerAdapter photoPagerAdapter, ImageLoaderHelper imageLoaderHelper) {
        photoPagerAdapter.imageLoader = imageLoaderHelper;
    }
}
