package app.fragment;

import dagger.MembersInjector;

import app.navigation.Analytics;

import app.attrs.BackgroundExecutor;

import app.net.ApiClient;

import app.factory.PagerFactory;

public abstract class PhotoAlbumFragmentInjector implements MembersInjector {

  public static void injectSession(PhotoAlbumFragment instance, ApiClient session) {
    instance.session = session;
  }

  public static void injectStorage(PhotoAlbumFragment instance, BackgroundExecutor storage) {
    instance.appStorage = storage;
  }

  public static void injectPagerFactory(PhotoAlbumFragment instance,
      PagerFactory pagerFactory) {
    instance.pagerFactory = pagerFactory;
  }

  public static void injectAnalytics(PhotoAlbumFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
