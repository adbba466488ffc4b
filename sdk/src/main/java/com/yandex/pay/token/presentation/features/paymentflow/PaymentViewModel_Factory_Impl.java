/*
 * Lets code obtain a new PaymentViewModel through PaymentViewModel.Factory.create(), which
 * delegates to PaymentViewModel_Factory.get.
 */
package com.yandex.pay.token.presentation.features.paymentflow;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentViewModel_Factory_Impl implements PaymentViewModel.Factory {
  private final PaymentViewModel_Factory delegateFactory;

  PaymentViewModel_Factory_Impl(PaymentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaymentViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<PaymentViewModel.Factory> create(
      PaymentViewModel_Factory delegateFactory) {
    // Wraps one adapter instance, so the returned Provider always yields the same Factory, while
    // each create() on it yields a new view model.
    return InstanceFactory.create(new PaymentViewModel_Factory_Impl(delegateFactory));
  }
}
