/*
 * Static setters that fill SearchLoader's ApiClient, RemoteConfigManager and LocationProvider
 * fields. fetch needs the first two on every call and the third for near-me searches.
 */
package app.search.request;

import dagger.MembersInjector;

import app.catalog.RemoteConfigManager;
import app.location.LocationProvider;
import app.net.ApiClient;

public abstract class SearchLoader_MembersInjector implements MembersInjector {
  public static void injectUserStore(SearchLoader instance, ApiClient userStore) {
    instance.userStore = userStore;
  }

  public static void injectSettings(SearchLoader instance, RemoteConfigManager settings) {
    instance.settingsProvider = settings;
  }

  public static void injectLocation(SearchLoader instance, LocationProvider location) {
    instance.locationProvider = location;
  }
}
