/*
 * Adapts ReturnVariantFeedBackViewModel_Factory to the view model's own Factory interface.
 * create() forwards to the delegate's get(), so each call yields a new view model built from the
 * current provider values.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ReturnVariantFeedBackViewModel_Factory_Impl implements ReturnVariantFeedBackViewModel.Factory {
  private final ReturnVariantFeedBackViewModel_Factory delegateFactory;

  ReturnVariantFeedBackViewModel_Factory_Impl(
      ReturnVariantFeedBackViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReturnVariantFeedBackViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Wraps one adapter in an InstanceFactory, so the returned provider hands back that same adapter
   * on every get().
   */
  public static Provider<ReturnVariantFeedBackViewModel.Factory> create(
      ReturnVariantFeedBackViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReturnVariantFeedBackViewModel_Factory_Impl(delegateFactory));
  }
}
