/*
 * Static setters, one per @Inject field of PhotoAlbumFragment, each assign their argument straight
 * to the public field. They keep no state, so call order is free, and any value passed in, null
 * included, is stored unchanged.
 */
package app.fragment;

import dagger.MembersInjector;

import app.navigation.Analytics;

import app.attrs.BackgroundExecutor;

import app.net.ApiClient;

import app.factory.PagerFactory;

public abstract class PhotoAlbumFragmentInjector implements MembersInjector {

  public static void injectApiClient(PhotoAlbumFragment instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectExecutor(PhotoAlbumFragment instance, BackgroundExecutor executor) {
    instance.executor = executor;
  }

  public static void injectPagerFactory(PhotoAlbumFragment instance,
      PagerFactory pagerFactory) {
    instance.pagerFactory = pagerFactory;
  }

  public static void injectAnalytics(PhotoAlbumFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
