/*
 * Creates SelectBillingContactUseCase from coroutine dispatchers, a BillingContactsRepository and
 * an UpdateBillingIdSettingsUseCase. It takes the same repository type as the state-flow factory
 * and is the only factory here with a dependency from the settings package. Its output is one of
 * the inputs of GetBillingContactCandidateUseCase_Factory. The constructor only stores the three
 * providers; get resolves them in order and builds the use case through newInstance.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectBillingContactUseCase_Factory implements Factory<SelectBillingContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Same repository type as the state-flow use case receives; whether the object is the same one
   * depends on this provider.
   */
  private final Provider<BillingContactsRepository> billingContactsRepositoryProvider;

  /**
   * Provider for the settings use case; it is not called until get.
   */
  private final Provider<UpdateBillingIdSettingsUseCase> updateBillingIdSettingsUseCaseProvider;

  public SelectBillingContactUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<BillingContactsRepository> billingContactsRepositoryProvider,
      Provider<UpdateBillingIdSettingsUseCase> updateBillingIdSettingsUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.billingContactsRepositoryProvider = billingContactsRepositoryProvider;
    this.updateBillingIdSettingsUseCaseProvider = updateBillingIdSettingsUseCaseProvider;
  }

  @Override
  public SelectBillingContactUseCase get() {
    // Resolves dispatchers, then the repository, then the settings use case, and returns a new use
    // case on every call.
    return newInstance(dispatchersProvider.get(), billingContactsRepositoryProvider.get(), updateBillingIdSettingsUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same three providers in the same order.
   */
  public static SelectBillingContactUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<BillingContactsRepository> billingContactsRepositoryProvider,
      Provider<UpdateBillingIdSettingsUseCase> updateBillingIdSettingsUseCaseProvider) {
    return new SelectBillingContactUseCase_Factory(dispatchersProvider, billingContactsRepositoryProvider, updateBillingIdSettingsUseCaseProvider);
  }

  /**
   * Direct construction from resolved dependencies. The three parameter types differ, so a
   * reordered call does not compile.
   */
  public static SelectBillingContactUseCase newInstance(CoroutineDispatchers dispatchers,
      BillingContactsRepository billingContactsRepository,
      UpdateBillingIdSettingsUseCase updateBillingIdSettingsUseCase) {
    return new SelectBillingContactUseCase(dispatchers, billingContactsRepository, updateBillingIdSettingsUseCase);
  }
}
