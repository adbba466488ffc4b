/*
 * Assembles BottomSheetBackendFeedBackViewModel from a store configuration, a session identifier
 * and a bottom-sheet router. It does not implement Dagger's Factory interface; it serves as the
 * delegate of BottomSheetBackendFeedBackViewModel_Factory_Impl, whose create method calls get
 * here. Each call to get takes current values from the three providers and builds a new view
 * model.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.models.session.SessionId;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BottomSheetBackendFeedBackViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<SessionId> sessionIdProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  public BottomSheetBackendFeedBackViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<SessionId> sessionIdProvider, Provider<BottomSheetRouter> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.routerProvider = routerProvider;
  }

  public BottomSheetBackendFeedBackViewModel get() {
    return newInstance(storeConfigProvider.get(), sessionIdProvider.get(), routerProvider.get());
  }

  public static BottomSheetBackendFeedBackViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<SessionId> sessionIdProvider,
      Provider<BottomSheetRouter> routerProvider) {
    return new BottomSheetBackendFeedBackViewModel_Factory(storeConfigProvider, sessionIdProvider, routerProvider);
  }

  /**
   * The argument order must match the view model's constructor: config, session id, router.
   */
  public static BottomSheetBackendFeedBackViewModel newInstance(StoreConfig storeConfig,
      SessionId sessionId, BottomSheetRouter router) {
    return new BottomSheetBackendFeedBackViewModel(storeConfig, sessionId, router);
  }
}
