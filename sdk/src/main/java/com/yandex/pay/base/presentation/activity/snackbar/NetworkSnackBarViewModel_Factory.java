/*
 * Builds NetworkSnackBarViewModel instances from four javax.inject Providers that are kept in
 * final fields. The static create method wraps those providers in a new factory. Each call to get
 * pulls one value from every provider and passes them to newInstance, which calls the view model
 * constructor. Nothing is cached here, so every get call returns a new view model.
 */
package com.yandex.pay.base.presentation.activity.snackbar;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.connectivity.NetworkConnection;
import com.yandex.pay.core.network.connectivity.NetworkConnectionObserver;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkSnackBarViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  public NetworkSnackBarViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
    this.networkConnectionProvider = networkConnectionProvider;
  }

  // Only stores the four providers; none of them is asked for a value until get is called.
  public static NetworkSnackBarViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<FullscreenRouter> routerProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    return new NetworkSnackBarViewModel_Factory(storeConfigProvider, routerProvider, networkConnectionObserverProvider, networkConnectionProvider);
  }

  // Static, so code that already holds the four dependencies can build the view model without
  // providers. The parameter order must match the NetworkSnackBarViewModel constructor.
  public static NetworkSnackBarViewModel newInstance(StoreConfig storeConfig, FullscreenRouter router,
      NetworkConnectionObserver networkConnectionObserver,
      NetworkConnection networkConnection) {
    return new NetworkSnackBarViewModel(storeConfig, router, networkConnectionObserver, networkConnection);
  }

  // Java evaluates arguments left to right, so the providers are resolved in this order: store
  // config, router, connection observer, network connection. If a provider throws, the exception
  // propagates and no view model is created.
  public NetworkSnackBarViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), networkConnectionObserverProvider.get(), networkConnectionProvider.get());
  }
}
