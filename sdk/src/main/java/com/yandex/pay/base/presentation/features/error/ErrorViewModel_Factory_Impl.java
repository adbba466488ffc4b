/*
 * Exposes ErrorViewModel_Factory through the ErrorViewModel.Factory interface: create takes no
 * arguments and simply forwards to the delegate's get.
 */
package com.yandex.pay.base.presentation.features.error;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorViewModel_Factory_Impl implements ErrorViewModel.Factory {
  private final ErrorViewModel_Factory delegateFactory;

  ErrorViewModel_Factory_Impl(ErrorViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ErrorViewModel create() {
    return delegateFactory.get();
  }

  // InstanceFactory returns the single adapter built here on every get of the resulting Provider,
  // so all callers share it.
  public static Provider<ErrorViewModel.Factory> create(
      ErrorViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ErrorViewModel_Factory_Impl(delegateFactory));
  }
}
