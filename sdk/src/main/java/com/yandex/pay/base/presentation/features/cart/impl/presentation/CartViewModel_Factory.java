/*
 * Builds CartViewModel instances from four injected providers and a SavedStateHandle passed in by
 * the caller. The providers give a fullscreen router, the store configuration, the cart info flow
 * use case and a metrics object. get resolves each provider once per call and forwards everything
 * to newInstance, which matches the view model constructor's argument order. Because the handle
 * arrives on each call, this class does not implement Dagger's Factory interface;
 * CartViewModel_Factory_Impl adapts it to CartViewModel.Factory.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;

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
public final class CartViewModel_Factory {
  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<GetCartInfoFlowUseCase> getCartInfoFlowUseCaseProvider;

  private final Provider<Metrica> metricaProvider;

  public CartViewModel_Factory(Provider<FullscreenRouter> routerProvider,
      Provider<StoreConfig> storeConfigProvider,
      Provider<GetCartInfoFlowUseCase> getCartInfoFlowUseCaseProvider,
      Provider<Metrica> metricaProvider) {
    this.routerProvider = routerProvider;
    this.storeConfigProvider = storeConfigProvider;
    this.getCartInfoFlowUseCaseProvider = getCartInfoFlowUseCaseProvider;
    this.metricaProvider = metricaProvider;
  }

  public static CartViewModel_Factory create(Provider<FullscreenRouter> routerProvider,
      Provider<StoreConfig> storeConfigProvider,
      Provider<GetCartInfoFlowUseCase> getCartInfoFlowUseCaseProvider,
      Provider<Metrica> metricaProvider) {
    return new CartViewModel_Factory(routerProvider, storeConfigProvider, getCartInfoFlowUseCaseProvider, metricaProvider);
  }

  // Here the handle is third, after router and config, unlike its second place in the card list
  // factory. Keep this order in step with the CartViewModel constructor.
  public static CartViewModel newInstance(FullscreenRouter router, StoreConfig config,
      SavedStateHandle savedStateHandle, GetCartInfoFlowUseCase getCartInfoFlowUseCase,
      Metrica metrica) {
    return new CartViewModel(router, config, savedStateHandle, getCartInfoFlowUseCase, metrica);
  }

  public CartViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(routerProvider.get(), storeConfigProvider.get(), savedStateHandle, getCartInfoFlowUseCaseProvider.get(), metricaProvider.get());
  }
}
