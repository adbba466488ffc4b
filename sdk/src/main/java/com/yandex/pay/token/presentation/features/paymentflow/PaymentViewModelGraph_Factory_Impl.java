/*
 * Adapts PaymentViewModelGraph_Factory to the PaymentViewModelGraph.Factory interface, so code can
 * ask for a new graph through create() without handling providers.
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
public final class PaymentViewModelGraph_Factory_Impl implements PaymentViewModelGraph.Factory {
  private final PaymentViewModelGraph_Factory delegateFactory;

  PaymentViewModelGraph_Factory_Impl(PaymentViewModelGraph_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaymentViewModelGraph create() {
    return delegateFactory.get();
  }

  public static Provider<PaymentViewModelGraph.Factory> create(
      PaymentViewModelGraph_Factory delegateFactory) {
    // The adapter is built once here and wrapped in an InstanceFactory, so every get on the
    // returned Provider gives back that same adapter.
    return InstanceFactory.create(new PaymentViewModelGraph_Factory_Impl(delegateFactory));
  }
}
