/*
 * Adapts the graph factory to the TokenOneButtonPaymentViewModelGraph.Factory interface. Its
 * create forwards to the held delegate's get. The static create wraps one adapter in a Provider
 * through Dagger's InstanceFactory, so every lookup of that provider returns the same adapter.
 */
package com.yandex.pay.token.presentation.features.paymentflow.onebuttonpayment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class TokenOneButtonPaymentViewModelGraph_Factory_Impl implements TokenOneButtonPaymentViewModelGraph.Factory {
  private final TokenOneButtonPaymentViewModelGraph_Factory delegateFactory;

  TokenOneButtonPaymentViewModelGraph_Factory_Impl(
      TokenOneButtonPaymentViewModelGraph_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TokenOneButtonPaymentViewModelGraph create() {
    return delegateFactory.get();
  }

  public static Provider<TokenOneButtonPaymentViewModelGraph.Factory> create(
      TokenOneButtonPaymentViewModelGraph_Factory delegateFactory) {
    return InstanceFactory.create(new TokenOneButtonPaymentViewModelGraph_Factory_Impl(delegateFactory));
  }
}
