/*
 * Implements ReturnVariantLoadingViewModel.Factory by delegating to a
 * ReturnVariantLoadingViewModel_Factory, so each create() call builds a new view model through the
 * delegate's providers.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReturnVariantLoadingViewModel_Factory_Impl implements ReturnVariantLoadingViewModel.Factory {
  private final ReturnVariantLoadingViewModel_Factory delegateFactory;

  ReturnVariantLoadingViewModel_Factory_Impl(ReturnVariantLoadingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReturnVariantLoadingViewModel create() {
    return delegateFactory.get();
  }

  // Callers outside this package use this method because the constructor is package-private; the
  // resulting Provider returns the same Impl on each get().
  public static Provider<ReturnVariantLoadingViewModel.Factory> create(
      ReturnVariantLoadingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReturnVariantLoadingViewModel_Factory_Impl(delegateFactory));
  }
}
