/*
 * Sets SnackbarHelper's injected fields after construction. Every show method calls iconAlias, and
 * the image methods also use imageLoader.
 */
package app.notify;

import dagger.MembersInjector;

import ru.zendavex.backend.image.ImageLoaderHelper;

public abstract class SnackbarHelperMembersInjector implements MembersInjector<SnackbarHelper> {
  public static void injectIconAlias(SnackbarHelper instance, IconAliasProvider iconAlias) {
    instance.iconAlias = iconAlias;
  }

  public static void injectImageLoader(SnackbarHelper instance, ImageLoaderHelper imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
