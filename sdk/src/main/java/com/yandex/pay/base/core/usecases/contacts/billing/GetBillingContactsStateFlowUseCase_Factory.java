/*
 * Creates GetBillingContactsStateFlowUseCase from coroutine dispatchers and a
 * BillingContactsRepository. Besides SelectBillingContactUseCase, it is the only use case in this
 * package wired straight to the repository. The other read-side use cases reach the contacts
 * through GetBillingContactsFlowUseCase, which wraps this one.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBillingContactsStateFlowUseCase_Factory implements Factory<GetBillingContactsStateFlowUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Whether the repository is shared with the selection use case depends entirely on what this
   * provider returns.
   */
  private final Provider<BillingContactsRepository> billingContactsRepositoryProvider;

  public GetBillingContactsStateFlowUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<BillingContactsRepository> billingContactsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.billingContactsRepositoryProvider = billingContactsRepositoryProvider;
  }

  @Override
  public GetBillingContactsStateFlowUseCase get() {
    // Resolves dispatchers first, then the repository, and constructs a fresh use case on every
    // call.
    return newInstance(dispatchersProvider.get(), billingContactsRepositoryProvider.get());
  }

  public static GetBillingContactsStateFlowUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<BillingContactsRepository> billingContactsRepositoryProvider) {
    return new GetBillingContactsStateFlowUseCase_Factory(dispatchersProvider, billingContactsRepositoryProvider);
  }

  /**
   * Lets code that already has the repository build the use case without going through providers.
   */
  public static GetBillingContactsStateFlowUseCase newInstance(CoroutineDispatchers dispatchers,
      BillingContactsRepository billingContactsRepository) {
    return new GetBillingContactsStateFlowUseCase(dispatchers, billingContactsRepository);
  }
}
