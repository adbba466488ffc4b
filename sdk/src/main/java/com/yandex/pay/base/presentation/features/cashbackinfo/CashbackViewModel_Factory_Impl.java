/*
 * Adapts CashbackViewModel_Factory to the CashbackViewModel.Factory interface: each create call
 * passes its SavedStateHandle to the delegate's get, which adds the injected dependencies.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CashbackViewModel_Factory_Impl implements CashbackViewModel.Factory {
  private final CashbackViewModel_Factory delegateFactory;

  CashbackViewModel_Factory_Impl(CashbackViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CashbackViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  // Wraps one adapter instance in an InstanceFactory, so the returned Provider hands back that
  // same object on every get.
  public static Provider<CashbackViewModel.Factory> create(
      CashbackViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CashbackViewModel_Factory_Impl(delegateFactory));
  }
}
