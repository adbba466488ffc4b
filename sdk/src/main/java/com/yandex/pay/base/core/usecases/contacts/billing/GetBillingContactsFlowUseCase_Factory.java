/*
 * Supplies GetBillingContactsFlowUseCase instances, each built from coroutine dispatchers and a
 * GetBillingContactsStateFlowUseCase. The factories for the current contacts, their size and the
 * selected-contact flow all take this use case as input. It therefore sits between the state-flow
 * use case and those readers.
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
public final class GetBillingContactsFlowUseCase_Factory implements Factory<GetBillingContactsFlowUseCase> {
  /**
   * Read only inside get, so the dispatchers are resolved once for each instance built.
   */
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

  public GetBillingContactsFlowUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.getBillingContactsStateFlowUseCaseProvider = getBillingContactsStateFlowUseCaseProvider;
  }

  @Override
  public GetBillingContactsFlowUseCase get() {
    // Both providers are called on every invocation, and a new use case is returned each time;
    // nothing is cached here.
    return newInstance(dispatchersProvider.get(), getBillingContactsStateFlowUseCaseProvider.get());
  }

  public static GetBillingContactsFlowUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider) {
    return new GetBillingContactsFlowUseCase_Factory(dispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies; the argument order
   * follows the use case constructor.
   */
  public static GetBillingContactsFlowUseCase newInstance(CoroutineDispatchers dispatchers,
      GetBillingContactsStateFlowUseCase getBillingContactsStateFlowUseCase) {
    return new GetBillingContactsFlowUseCase(dispatchers, getBillingContactsStateFlowUseCase);
  }
}
