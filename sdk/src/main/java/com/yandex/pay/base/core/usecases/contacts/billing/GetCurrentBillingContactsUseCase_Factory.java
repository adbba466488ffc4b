/*
 * Builds GetCurrentBillingContactsUseCase from coroutine dispatchers and
 * GetBillingContactsFlowUseCase. Its output is one of the six inputs of
 * GetBillingContactCandidateUseCase_Factory. Providers are stored at construction and only
 * resolved inside get, which delegates to newInstance.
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
public final class GetCurrentBillingContactsUseCase_Factory implements Factory<GetCurrentBillingContactsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Same dependency type as the size and selected-contact-flow factories use, taken from its own
   * provider here.
   */
  private final Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

  public GetCurrentBillingContactsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.getBillingContactsFlowUseCaseProvider = getBillingContactsFlowUseCaseProvider;
  }

  @Override
  public GetCurrentBillingContactsUseCase get() {
    // Calls each provider once per invocation and returns a newly constructed use case.
    return newInstance(dispatchersProvider.get(), getBillingContactsFlowUseCaseProvider.get());
  }

  public static GetCurrentBillingContactsUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider) {
    return new GetCurrentBillingContactsUseCase_Factory(dispatchersProvider, getBillingContactsFlowUseCaseProvider);
  }

  /**
   * Builds the use case directly from resolved dependencies; arguments go to the constructor in
   * the same order.
   */
  public static GetCurrentBillingContactsUseCase newInstance(CoroutineDispatchers dispatchers,
      GetBillingContactsFlowUseCase getBillingContactsFlowUseCase) {
    return new GetCurrentBillingContactsUseCase(dispatchers, getBillingContactsFlowUseCase);
  }
}
