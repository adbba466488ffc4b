/*
 * Bridges the error view model factory to PaymentResultErrorViewModel.Factory. Its create forwards
 * to the delegate's get. The static create returns an InstanceFactory provider around one adapter,
 * so consumers obtain the interface without touching the provider-based factory.
 */
package com.yandex.pay.token.presentation.features.paymentflow.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaymentResultErrorViewModel_Factory_Impl implements PaymentResultErrorViewModel.Factory {
  private final PaymentResultErrorViewModel_Factory delegateFactory;

  PaymentResultErrorViewModel_Factory_Impl(PaymentResultErrorViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaymentResultErrorViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<PaymentResultErrorViewModel.Factory> create(
      PaymentResultErrorViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentResultErrorViewModel_Factory_Impl(delegateFactory));
  }
}
