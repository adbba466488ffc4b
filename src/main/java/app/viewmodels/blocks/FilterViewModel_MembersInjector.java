/*
 * Static setters for FilterViewModel's ApiClient, which supplies the user, and the Analytics
 * object that its write methods mark dirty.
 */
package app.viewmodels.blocks;

import dagger.MembersInjector;

import app.navigation.Analytics;
import app.net.ApiClient;

public abstract class FilterViewModel_MembersInjector implements MembersInjector {
  public static void injectUserStore(FilterViewModel instance, ApiClient userStore) {
    instance.userStore = userStore;
  }

  public static void injectAppState(FilterViewModel instance, Analytics appState) {
    instance.appState = appState;
  }
}
