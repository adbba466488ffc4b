/*
 * Builds ReturnVariantFeedBackViewModel instances from three javax.inject providers. The
 * constructor and the static create only store the providers. Each get() call asks every provider
 * for a value at that moment and passes the three values to newInstance, which calls the view
 * model constructor. No instance is cached here, so whether the store config, router or session id
 * is shared between view models depends on the providers handed in.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.models.session.SessionId;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReturnVariantFeedBackViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<SessionId> sessionIdProvider;

  public ReturnVariantFeedBackViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider, Provider<SessionId> sessionIdProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  public static ReturnVariantFeedBackViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<FullscreenRouter> routerProvider,
      Provider<SessionId> sessionIdProvider) {
    return new ReturnVariantFeedBackViewModel_Factory(storeConfigProvider, routerProvider, sessionIdProvider);
  }

  public static ReturnVariantFeedBackViewModel newInstance(StoreConfig storeConfig,
      FullscreenRouter router, SessionId sessionId) {
    return new ReturnVariantFeedBackViewModel(storeConfig, router, sessionId);
  }

  /**
   * The providers are read in argument order: storeConfig, then router, then sessionId. If a
   * provider throws, creation stops before the constructor runs.
   */
  public ReturnVariantFeedBackViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), sessionIdProvider.get());
  }
}
