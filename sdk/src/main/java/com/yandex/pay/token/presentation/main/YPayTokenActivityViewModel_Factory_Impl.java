/*
 * Adapts YPayTokenActivityViewModel_Factory to the YPayTokenActivityViewModel.Factory interface,
 * so a SavedStateHandle is supplied when each view model is created; create passes the handle to
 * the delegate's get. The static create returns a Provider that always hands back the one adapter.
 */
package com.yandex.pay.token.presentation.main;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YPayTokenActivityViewModel_Factory_Impl implements YPayTokenActivityViewModel.Factory {
  private final YPayTokenActivityViewModel_Factory delegateFactory;

  YPayTokenActivityViewModel_Factory_Impl(YPayTokenActivityViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public YPayTokenActivityViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<YPayTokenActivityViewModel.Factory> create(
      YPayTokenActivityViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new YPayTokenActivityViewModel_Factory_Impl(delegateFactory));
  }
}
