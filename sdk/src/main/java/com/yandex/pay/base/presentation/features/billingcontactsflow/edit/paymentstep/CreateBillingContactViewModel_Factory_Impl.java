/*
 * Implements CreateBillingContactViewModel.Factory by forwarding each create call and its
 * SavedStateHandle to CreateBillingContactViewModel_Factory.get, which supplies the other ten
 * dependencies.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

@DaggerGenerated
public final class CreateBillingContactViewModel_Factory_Impl implements CreateBillingContactViewModel.Factory {
  private final CreateBillingContactViewModel_Factory delegateFactory;

  CreateBillingContactViewModel_Factory_Impl(CreateBillingContactViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateBillingContactViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Returns a Provider fixed to one new adapter instance, so the interface binding always resolves
   * to the same object and the same delegate.
   */
  public static javax.inject.Provider<CreateBillingContactViewModel.Factory> create(
      CreateBillingContactViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CreateBillingContactViewModel_Factory_Impl(delegateFactory));
  }
}
