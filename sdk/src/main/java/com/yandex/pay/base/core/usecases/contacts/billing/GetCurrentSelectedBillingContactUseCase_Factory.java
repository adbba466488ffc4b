/*
 * Creates GetCurrentSelectedBillingContactUseCase from coroutine dispatchers and
 * GetSelectedBillingContactFlowUseCase. This links a chain of factories: the contacts flow feeds
 * the selected-contact flow, which feeds this use case, which in turn feeds the candidate use
 * case. get resolves both providers on each call and constructs through newInstance.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCurrentSelectedBillingContactUseCase_Factory implements Factory<GetCurrentSelectedBillingContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Resolved lazily; the selected-contact flow use case is only obtained when get is called.
   */
  private final Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

  public GetCurrentSelectedBillingContactUseCase_Factory(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.getSelectedBillingContactFlowUseCaseProvider = getSelectedBillingContactFlowUseCaseProvider;
  }

  @Override
  public GetCurrentSelectedBillingContactUseCase get() {
    // Each call resolves both providers and returns a newly constructed use case; the factory
    // holds no instance.
    return newInstance(dispatchersProvider.get(), getSelectedBillingContactFlowUseCaseProvider.get());
  }

  public static GetCurrentSelectedBillingContactUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider) {
    return new GetCurrentSelectedBillingContactUseCase_Factory(dispatchersProvider, getSelectedBillingContactFlowUseCaseProvider);
  }

  /**
   * Positional constructor call; dispatchers must come first, then the selected-contact flow use
   * case.
   */
  public static GetCurrentSelectedBillingContactUseCase newInstance(CoroutineDispatchers dispatchers,
      GetSelectedBillingContactFlowUseCase getSelectedBillingContactFlowUseCase) {
    return new GetCurrentSelectedBillingContactUseCase(dispatchers, getSelectedBillingContactFlowUseCase);
  }
}
