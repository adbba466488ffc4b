/*
 * Implements CardReturnVariant3DSViewModel.Factory by forwarding to a wrapped
 * CardReturnVariant3DSViewModel_Factory, so each create() call yields a fresh view model from the
 * delegate's providers.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardReturnVariant3DSViewModel_Factory_Impl implements CardReturnVariant3DSViewModel.Factory {
  private final CardReturnVariant3DSViewModel_Factory delegateFactory;

  CardReturnVariant3DSViewModel_Factory_Impl(CardReturnVariant3DSViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardReturnVariant3DSViewModel create() {
    return delegateFactory.get();
  }

  // The constructor is package-private; outside callers get an Impl through this method, and the
  // InstanceFactory Provider hands back that same Impl on every get().
  public static Provider<CardReturnVariant3DSViewModel.Factory> create(
      CardReturnVariant3DSViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CardReturnVariant3DSViewModel_Factory_Impl(delegateFactory));
  }
}
