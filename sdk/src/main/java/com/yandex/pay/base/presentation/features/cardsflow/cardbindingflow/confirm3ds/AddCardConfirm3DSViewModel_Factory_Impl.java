/*
 * Implements the view model's nested Factory interface by forwarding create to the delegate
 * factory's get, so each call builds a new AddCardConfirm3DSViewModel. The static create wraps one
 * instance in InstanceFactory, so the returned Provider hands out that same Impl object every
 * time.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class AddCardConfirm3DSViewModel_Factory_Impl implements AddCardConfirm3DSViewModel.Factory {
  private final AddCardConfirm3DSViewModel_Factory delegateFactory;

  AddCardConfirm3DSViewModel_Factory_Impl(AddCardConfirm3DSViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddCardConfirm3DSViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<AddCardConfirm3DSViewModel.Factory> create(
      AddCardConfirm3DSViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddCardConfirm3DSViewModel_Factory_Impl(delegateFactory));
  }
}
