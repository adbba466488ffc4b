/*
 * Lets callers create a CartViewModel from just a SavedStateHandle. create forwards the handle to
 * CartViewModel_Factory.get, which fills in the router, configuration, use case and metrics from
 * its providers.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class CartViewModel_Factory_Impl implements CartViewModel.Factory {
  private final CartViewModel_Factory delegateFactory;

  CartViewModel_Factory_Impl(CartViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CartViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Wraps a single adapter in a Provider that returns that same object each time.
   */
  public static Provider<CartViewModel.Factory> create(CartViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CartViewModel_Factory_Impl(delegateFactory));
  }
}
