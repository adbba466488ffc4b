/*
 * Implements SplitInfoViewModel.Factory by passing the caller's SavedStateHandle unchanged to the
 * delegate's get(handle) on every create call.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplitInfoViewModel_Factory_Impl implements SplitInfoViewModel.Factory {
  private final SplitInfoViewModel_Factory delegateFactory;

  SplitInfoViewModel_Factory_Impl(SplitInfoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SplitInfoViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  // The constructor is package-private, so outside callers use this method; the InstanceFactory
  // Provider returns this single Impl on each get().
  public static Provider<SplitInfoViewModel.Factory> create(
      SplitInfoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SplitInfoViewModel_Factory_Impl(delegateFactory));
  }
}
