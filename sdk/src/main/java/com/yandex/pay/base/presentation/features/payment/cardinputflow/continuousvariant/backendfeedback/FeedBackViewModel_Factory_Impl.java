/*
 * Adapts FeedBackViewModel_Factory to FeedBackViewModel.Factory: create takes no arguments and
 * returns whatever the delegate's get builds from its four Providers.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedBackViewModel_Factory_Impl implements FeedBackViewModel.Factory {
  private final FeedBackViewModel_Factory delegateFactory;

  FeedBackViewModel_Factory_Impl(FeedBackViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FeedBackViewModel create() {
    return delegateFactory.get();
  }

  // InstanceFactory wraps the single adapter made here, so every get on the returned Provider
  // yields that same adapter.
  public static Provider<FeedBackViewModel.Factory> create(FeedBackViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FeedBackViewModel_Factory_Impl(delegateFactory));
  }
}
