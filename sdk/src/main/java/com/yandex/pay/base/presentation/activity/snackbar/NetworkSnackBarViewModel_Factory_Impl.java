/*
 * Adapts NetworkSnackBarViewModel_Factory to the NetworkSnackBarViewModel.Factory interface by
 * delegating each create() call to the wrapped factory's get(), so every call yields a new view
 * model.
 */
package com.yandex.pay.base.presentation.activity.snackbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkSnackBarViewModel_Factory_Impl implements NetworkSnackBarViewModel.Factory {
  private final NetworkSnackBarViewModel_Factory delegateFactory;

  NetworkSnackBarViewModel_Factory_Impl(NetworkSnackBarViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NetworkSnackBarViewModel create() {
    return delegateFactory.get();
  }

  // Wraps a single adapter in an InstanceFactory, so the returned Provider gives back that same
  // adapter instance every time it is asked.
  public static Provider<NetworkSnackBarViewModel.Factory> create(
      NetworkSnackBarViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NetworkSnackBarViewModel_Factory_Impl(delegateFactory));
  }
}
