/*
 * Adapts CardInputViewModel_Factory to the CardInputViewModel.Factory interface by forwarding each
 * create(SavedStateHandle) to the delegate's get with that handle. The static create wraps one
 * adapter in a Dagger InstanceFactory so it is injected as a Provider that returns that single
 * adapter.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class CardInputViewModel_Factory_Impl implements CardInputViewModel.Factory {
  private final CardInputViewModel_Factory delegateFactory;

  CardInputViewModel_Factory_Impl(CardInputViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardInputViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<CardInputViewModel.Factory> create(
      CardInputViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CardInputViewModel_Factory_Impl(delegateFactory));
  }
}
