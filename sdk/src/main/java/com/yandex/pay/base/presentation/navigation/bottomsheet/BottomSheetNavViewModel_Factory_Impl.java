/*
 * Adapts BottomSheetNavViewModel_Factory to the BottomSheetNavViewModel.Factory interface, so that
 * callers supply only a SavedStateHandle and the adapter forwards it to the delegate's get.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class BottomSheetNavViewModel_Factory_Impl implements BottomSheetNavViewModel.Factory {
  private final BottomSheetNavViewModel_Factory delegateFactory;

  BottomSheetNavViewModel_Factory_Impl(BottomSheetNavViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BottomSheetNavViewModel create(SavedStateHandle savedStateHandle) {
    // Every call produces a new view model, because the delegate's get constructs one each time.
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * InstanceFactory returns this one adapter on every get, so all consumers share the same
   * delegate.
   */
  public static Provider<BottomSheetNavViewModel.Factory> create(
      BottomSheetNavViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BottomSheetNavViewModel_Factory_Impl(delegateFactory));
  }
}
