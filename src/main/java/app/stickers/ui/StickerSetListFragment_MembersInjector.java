/*
 * Static helper that stores the given Analytics instance in a StickerSetListFragment's
 * stickerPresenter field.
 */
package app.stickers.ui;

import dagger.MembersInjector;

import app.navigation.Analytics;

public abstract class StickerSetListFragment_MembersInjector implements MembersInjector {
    public static void injectStickerPresenter(StickerSetListFragment instance,
                                              Analytics stickerPresenter) {
        instance.stickerPresenter = stickerPresenter;
    }
}
