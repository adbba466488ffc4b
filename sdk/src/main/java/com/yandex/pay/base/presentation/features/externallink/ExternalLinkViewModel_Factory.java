/*
 * Creates ExternalLinkViewModel instances from an injected StoreConfig and FullscreenRouter plus a
 * SavedStateHandle passed in by the caller. create stores the two Providers. get reads each once
 * per call and passes them with the handle to newInstance, which calls the constructor with the
 * handle between the config and the router.
 */
package com.yandex.pay.base.presentation.features.externallink;

import androidx.lifecycle.SavedStateHandle;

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
public final class ExternalLinkViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  public ExternalLinkViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
  }

  public static ExternalLinkViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider) {
    return new ExternalLinkViewModel_Factory(storeConfigProvider, routerProvider);
  }

  public static ExternalLinkViewModel newInstance(StoreConfig storeConfig,
      SavedStateHandle savedStateHandle, FullscreenRouter router) {
    return new ExternalLinkViewModel(storeConfig, savedStateHandle, router);
  }

  // The handle is taken as given by the caller; only the config and router come from Providers,
  // fetched anew on every call.
  public ExternalLinkViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(storeConfigProvider.get(), savedStateHandle, routerProvider.get());
  }
}
