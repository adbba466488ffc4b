/*
 * Builds GetSelectedBillingContactFlowUseCase from coroutine dispatchers and
 * GetBillingContactsFlowUseCase. Its result is the input of
 * GetCurrentSelectedBillingContactUseCase_Factory, so the selected-contact reader depends on the
 * contacts flow through this use case. get resolves the two providers and forwards them to
 * newInstance.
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
public final class GetSelectedBillingContactFlowUseCase_Factory implements Factory<GetSelectedBillingContactFlowUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Provider for the contacts flow use case; the current-contacts and size factories take the same
   * type as input.
   */
  private final Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

  public GetSelectedBillingContactFlowUseCase_Factory(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.getBillingContactsFlowUseCaseProvider = getBillingContactsFlowUseCaseProvider;
  }

  @Override
  public GetSelectedBillingContactFlowUseCase get() {
    // No caching; each invocation re-queries both providers and creates another use case.
    return newInstance(dispatchersProvider.get(), getBillingContactsFlowUseCaseProvider.get());
  }

  public static GetSelectedBillingContactFlowUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider) {
    return new GetSelectedBillingContactFlowUseCase_Factory(dispatchersProvider, getBillingContactsFlowUseCaseProvider);
  }

  /**
   * Direct construction with the dependencies in constructor order, for callers that already have
   * them.
   */
  public static GetSelectedBillingContactFlowUseCase newInstance(CoroutineDispatchers dispatchers,
      GetBillingContactsFlowUseCase getBillingContactsFlowUseCase) {
    return new GetSelectedBillingContactFlowUseCase(dispatchers, getBillingContactsFlowUseCase);
  }
}
