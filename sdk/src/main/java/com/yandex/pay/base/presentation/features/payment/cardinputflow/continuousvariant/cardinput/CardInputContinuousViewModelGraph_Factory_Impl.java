/*
 * Adapts CardInputContinuousViewModelGraph_Factory to the
 * CardInputContinuousViewModelGraph.Factory interface, so each create() call forwards to the
 * delegate's get and yields a new graph. The static create wraps one adapter in a Dagger
 * InstanceFactory so it can be injected as a Provider that hands out that same adapter.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class CardInputContinuousViewModelGraph_Factory_Impl implements CardInputContinuousViewModelGraph.Factory {
  private final CardInputContinuousViewModelGraph_Factory delegateFactory;

  CardInputContinuousViewModelGraph_Factory_Impl(
      CardInputContinuousViewModelGraph_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardInputContinuousViewModelGraph create() {
    return delegateFactory.get();
  }

  public static Provider<CardInputContinuousViewModelGraph.Factory> create(
      CardInputContinuousViewModelGraph_Factory delegateFactory) {
    return InstanceFactory.create(new CardInputContinuousViewModelGraph_Factory_Impl(delegateFactory));
  }
}
