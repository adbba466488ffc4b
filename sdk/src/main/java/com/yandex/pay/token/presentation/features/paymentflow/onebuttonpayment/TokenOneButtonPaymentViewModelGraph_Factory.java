/*
 * Builds TokenOneButtonPaymentViewModelGraph objects from two injected providers, one for the
 * checkout interactor and one for the fullscreen router. The static create makes a factory that
 * holds both providers. Each later get pulls a value from both and passes them to newInstance,
 * which calls the graph's constructor.
 */
package com.yandex.pay.token.presentation.features.paymentflow.onebuttonpayment;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.token.domain.usecases.payment.TokenCheckoutInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TokenOneButtonPaymentViewModelGraph_Factory {
  private final Provider<TokenCheckoutInteractor> tokenCheckoutInteractorProvider;

  private final Provider<FullscreenRouter> routerProvider;

  public TokenOneButtonPaymentViewModelGraph_Factory(
      Provider<TokenCheckoutInteractor> tokenCheckoutInteractorProvider,
      Provider<FullscreenRouter> routerProvider) {
    this.tokenCheckoutInteractorProvider = tokenCheckoutInteractorProvider;
    this.routerProvider = routerProvider;
  }

  public static TokenOneButtonPaymentViewModelGraph_Factory create(
      Provider<TokenCheckoutInteractor> tokenCheckoutInteractorProvider,
      Provider<FullscreenRouter> routerProvider) {
    return new TokenOneButtonPaymentViewModelGraph_Factory(tokenCheckoutInteractorProvider, routerProvider);
  }

  public static TokenOneButtonPaymentViewModelGraph newInstance(
      TokenCheckoutInteractor tokenCheckoutInteractor, FullscreenRouter router) {
    return new TokenOneButtonPaymentViewModelGraph(tokenCheckoutInteractor, router);
  }

  /**
   * Reads the interactor provider before the router provider, matching the constructor's argument
   * order. Nothing is cached, so each call builds a new graph.
   */
  public TokenOneButtonPaymentViewModelGraph get() {
    return newInstance(tokenCheckoutInteractorProvider.get(), routerProvider.get());
  }
}
