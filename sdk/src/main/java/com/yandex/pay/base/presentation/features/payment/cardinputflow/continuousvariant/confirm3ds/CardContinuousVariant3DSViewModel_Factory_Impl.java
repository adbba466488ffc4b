/*
 * Adapts CardContinuousVariant3DSViewModel_Factory to the
 * CardContinuousVariant3DSViewModel.Factory interface, so each create() call forwards to the
 * delegate's get and yields a new view model. The static create wraps one adapter in a Dagger
 * InstanceFactory so it can be injected as a Provider that always returns that adapter.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class CardContinuousVariant3DSViewModel_Factory_Impl implements CardContinuousVariant3DSViewModel.Factory {
  private final CardContinuousVariant3DSViewModel_Factory delegateFactory;

  CardContinuousVariant3DSViewModel_Factory_Impl(
      CardContinuousVariant3DSViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardContinuousVariant3DSViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<CardContinuousVariant3DSViewModel.Factory> create(
      CardContinuousVariant3DSViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CardContinuousVariant3DSViewModel_Factory_Impl(delegateFactory));
  }
}
