/*
 * Sets FullscreenPhotoPagerAdapter's public presenter and callback fields directly. The
 * presenter's handler carries each page's load results back, and callback is passed to every
 * page's touch view setup, so both should be set before pages are built.
 */
package app.photos.ui;

import dagger.MembersInjector;

import app.notify.PhotoActionCallback;
import app.textwatch.MainHandler;

public abstract class FullscreenPhotoPagerAdapterMembersInjector implements MembersInjector<FullscreenPhotoPagerAdapter> {
    public static void injectPresenter(FullscreenPhotoPagerAdapter fullscreenPhotoPagerAdapter, MainHandler mainHandler) {
        fullscreenPhotoPagerAdapter.presenter = mainHandler;
    }

    public static void injectCallback(FullscreenPhotoPagerAdapter fullscreenPhotoPagerAdapter, PhotoActionCallback photoActionCallback) {
        fullscreenPhotoPagerAdapter.callback = photoActionCallback;
    }
}
