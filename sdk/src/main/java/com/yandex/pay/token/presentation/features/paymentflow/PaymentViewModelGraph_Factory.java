/*
 * Holds the two providers a PaymentViewModelGraph needs, a TokenCheckoutInteractor and a
 * FullscreenRouter, and builds a new graph on each get. Unlike SessionEventsHandlerImpl_Factory it
 * does not implement Dagger's Factory; PaymentViewModelGraph_Factory_Impl wraps it and exposes it
 * as PaymentViewModelGraph.Factory.
 */
package com.yandex.pay.token.presentation.features.paymentflow;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.token.domain.usecases.payment.TokenCheckoutInteractor;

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
public final class PaymentViewModelGraph_Factory {
  private final Provider<TokenCheckoutInteractor> tokenCheckoutInteractorProvider;

  private final Provider<FullscreenRouter> routerProvider;

  public PaymentViewModelGraph_Factory(
      Provider<TokenCheckoutInteractor> tokenCheckoutInteractorProvider,
      Provider<FullscreenRouter> routerProvider) {
    this.tokenCheckoutInteractorProvider = tokenCheckoutInteractorProvider;
    this.routerProvider = routerProvider;
  }

  // Resolves the interactor, then the router, on every call and constructs a fresh graph, so two
  // calls never return the same PaymentViewModelGraph.
  public PaymentViewModelGraph get() {
    return newInstance(tokenCheckoutInteractorProvider.get(), routerProvider.get());
  }

  public static PaymentViewModelGraph_Factory create(
      Provider<TokenCheckoutInteractor> tokenCheckoutInteractorProvider,
      Provider<FullscreenRouter> routerProvider) {
    return new PaymentViewModelGraph_Factory(tokenCheckoutInteractorProvider, routerProvider);
  }

  public static PaymentViewModelGraph newInstance(TokenCheckoutInteractor tokenCheckoutInteractor,
      FullscreenRouter router) {
    return new PaymentViewModelGraph(tokenCheckoutInteractor, router);
  }
}
