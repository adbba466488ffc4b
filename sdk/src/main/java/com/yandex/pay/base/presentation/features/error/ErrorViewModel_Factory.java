/*
 * Creates ErrorViewModel instances from two injected dependencies, a StoreConfig and a
 * FullscreenRouter. get reads each Provider once per call and passes the results to newInstance,
 * which calls the constructor. Unlike the cashback and external-link factories, it takes no
 * SavedStateHandle, so get needs no argument.
 */
package com.yandex.pay.base.presentation.features.error;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  public ErrorViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
  }

  public static ErrorViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider) {
    return new ErrorViewModel_Factory(storeConfigProvider, routerProvider);
  }

  public static ErrorViewModel newInstance(StoreConfig storeConfig, FullscreenRouter router) {
    return new ErrorViewModel(storeConfig, router);
  }

  // Each call asks both Providers again, so whether two view models share their config or router
  // depends on how those Providers are bound.
  public ErrorViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get());
  }
}
