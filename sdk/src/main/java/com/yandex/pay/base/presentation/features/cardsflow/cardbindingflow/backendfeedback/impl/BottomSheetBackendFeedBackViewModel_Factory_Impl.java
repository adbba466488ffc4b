/*
 * Adapts the view model's own Factory interface to the delegate factory: create forwards to
 * delegateFactory.get, so every call yields a new view model. The static create wraps one Impl in
 * an InstanceFactory, which gives the component a Provider that always returns that same Impl.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class BottomSheetBackendFeedBackViewModel_Factory_Impl implements BottomSheetBackendFeedBackViewModel.Factory {
  private final BottomSheetBackendFeedBackViewModel_Factory delegateFactory;

  BottomSheetBackendFeedBackViewModel_Factory_Impl(
      BottomSheetBackendFeedBackViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BottomSheetBackendFeedBackViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<BottomSheetBackendFeedBackViewModel.Factory> create(
      BottomSheetBackendFeedBackViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BottomSheetBackendFeedBackViewModel_Factory_Impl(delegateFactory));
  }
}
