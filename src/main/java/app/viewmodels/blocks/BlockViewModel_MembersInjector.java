/*
 * Static setters for BlockViewModel's four injected fields. ApiClient backs getUser and the user
 * live data, AttributeRegistry supplies checkStatus during writes, Analytics receives the dirty
 * flag, and BackgroundExecutor is stored as filterStore.
 */
package app.viewmodels.blocks;

import dagger.MembersInjector;

import i2.AttributeRegistry;
import app.attrs.BackgroundExecutor;
import app.navigation.Analytics;
import app.net.ApiClient;

public abstract class BlockViewModel_MembersInjector implements MembersInjector {
  public static void injectUserStore(BlockViewModel instance, ApiClient userStore) {
    instance.userStore = userStore;
  }

  public static void injectFilterStore(BlockViewModel instance, BackgroundExecutor filterStore) {
    instance.filterStore = filterStore;
  }

  public static void injectFilterConfig(BlockViewModel instance, AttributeRegistry filterConfig) {
    instance.filterConfig = filterConfig;
  }

  public static void injectAppState(BlockViewModel instance, Analytics appState) {
    instance.appState = appState;
  }
}
