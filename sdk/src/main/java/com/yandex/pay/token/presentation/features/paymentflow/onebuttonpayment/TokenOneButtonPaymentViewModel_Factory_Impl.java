/*
 * Exposes the view model factory through TokenOneButtonPaymentViewModel.Factory. The argument-free
 * create defers to the delegate's get. The static create wraps a single adapter in an
 * InstanceFactory provider, so each lookup of that provider returns the same adapter.
 */
package com.yandex.pay.token.presentation.features.paymentflow.onebuttonpayment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class TokenOneButtonPaymentViewModel_Factory_Impl implements TokenOneButtonPaymentViewModel.Factory {
  private final TokenOneButtonPaymentViewModel_Factory delegateFactory;

  TokenOneButtonPaymentViewModel_Factory_Impl(
      TokenOneButtonPaymentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TokenOneButtonPaymentViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<TokenOneButtonPaymentViewModel.Factory> create(
      TokenOneButtonPaymentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TokenOneButtonPaymentViewModel_Factory_Impl(delegateFactory));
  }
}
