/*
 * Adapts AddCardLoadingViewModel_Factory to the AddCardLoadingViewModel.Factory interface. create
 * forwards to the delegate's get, so each create call builds a view model from fresh provider
 * lookups.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class AddCardLoadingViewModel_Factory_Impl implements AddCardLoadingViewModel.Factory {
  private final AddCardLoadingViewModel_Factory delegateFactory;

  AddCardLoadingViewModel_Factory_Impl(AddCardLoadingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddCardLoadingViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Returns a Provider that yields this one adapter object on every get.
   */
  public static Provider<AddCardLoadingViewModel.Factory> create(
      AddCardLoadingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddCardLoadingViewModel_Factory_Impl(delegateFactory));
  }
}
