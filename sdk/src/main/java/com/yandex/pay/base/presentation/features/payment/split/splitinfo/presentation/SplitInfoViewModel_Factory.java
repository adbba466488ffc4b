/*
 * Builds SplitInfoViewModel objects from two provided dependencies plus a SavedStateHandle that
 * the caller supplies for each creation. The router and store config come from providers queried
 * on every get(handle). The handle is passed straight through and is never stored by the factory.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation;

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
public final class SplitInfoViewModel_Factory {
  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<StoreConfig> storeConfigProvider;

  public SplitInfoViewModel_Factory(Provider<FullscreenRouter> routerProvider,
      Provider<StoreConfig> storeConfigProvider) {
    this.routerProvider = routerProvider;
    this.storeConfigProvider = storeConfigProvider;
  }

  // Equivalent to the constructor; it takes only the two providers, because the handle is not
  // known until a view model is requested.
  public static SplitInfoViewModel_Factory create(Provider<FullscreenRouter> routerProvider,
      Provider<StoreConfig> storeConfigProvider) {
    return new SplitInfoViewModel_Factory(routerProvider, storeConfigProvider);
  }

  public static SplitInfoViewModel newInstance(FullscreenRouter router, StoreConfig storeConfig,
      SavedStateHandle savedStateHandle) {
    return new SplitInfoViewModel(router, storeConfig, savedStateHandle);
  }

  // The handle is the only argument not drawn from a provider. The router and store config are
  // resolved in that order, then all three go to newInstance, giving a new view model per call.
  public SplitInfoViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(routerProvider.get(), storeConfigProvider.get(), savedStateHandle);
  }
}
