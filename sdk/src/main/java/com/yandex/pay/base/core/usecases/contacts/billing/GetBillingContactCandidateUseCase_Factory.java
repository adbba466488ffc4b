/*
 * Builds GetBillingContactCandidateUseCase objects for Dagger from six providers: coroutine
 * dispatchers, the current required fields, contact validation, the current billing contacts, the
 * currently selected billing contact and contact selection. The constructor and create only store
 * the providers. get resolves all six and passes the results to newInstance, which calls the use
 * case constructor in the same order. Within this package it is the only factory that depends on
 * both GetCurrentSelectedBillingContactUseCase and SelectBillingContactUseCase.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBillingContactCandidateUseCase_Factory implements Factory<GetBillingContactCandidateUseCase> {
  /**
   * Providers stay unresolved until get runs, so creating the factory does not need any of the six
   * dependencies to exist yet.
   */
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

  private final Provider<ValidateContactUseCase> validateContactUseCaseProvider;

  private final Provider<GetCurrentBillingContactsUseCase> getCurrentBillingContactsUseCaseProvider;

  private final Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider;

  private final Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

  /**
   * Only assigns fields and calls no provider; a null provider passed here fails with a
   * NullPointerException later, when get calls it.
   */
  public GetBillingContactCandidateUseCase_Factory(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider,
      Provider<ValidateContactUseCase> validateContactUseCaseProvider,
      Provider<GetCurrentBillingContactsUseCase> getCurrentBillingContactsUseCaseProvider,
      Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider,
      Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.getCurrentRequiredFieldsUseCaseProvider = getCurrentRequiredFieldsUseCaseProvider;
    this.validateContactUseCaseProvider = validateContactUseCaseProvider;
    this.getCurrentBillingContactsUseCaseProvider = getCurrentBillingContactsUseCaseProvider;
    this.getCurrentSelectedBillingContactUseCaseProvider = getCurrentSelectedBillingContactUseCaseProvider;
    this.selectBillingContactUseCaseProvider = selectBillingContactUseCaseProvider;
  }

  @Override
  public GetBillingContactCandidateUseCase get() {
    // Each call queries all six providers again, left to right in constructor order, and builds a
    // new use case with new. The factory keeps no instance of its own, so any sharing comes from
    // what the providers return.
    return newInstance(dispatchersProvider.get(), getCurrentRequiredFieldsUseCaseProvider.get(), validateContactUseCaseProvider.get(), getCurrentBillingContactsUseCaseProvider.get(), getCurrentSelectedBillingContactUseCaseProvider.get(), selectBillingContactUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static GetBillingContactCandidateUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider,
      Provider<ValidateContactUseCase> validateContactUseCaseProvider,
      Provider<GetCurrentBillingContactsUseCase> getCurrentBillingContactsUseCaseProvider,
      Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider,
      Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider) {
    return new GetBillingContactCandidateUseCase_Factory(dispatchersProvider, getCurrentRequiredFieldsUseCaseProvider, validateContactUseCaseProvider, getCurrentBillingContactsUseCaseProvider, getCurrentSelectedBillingContactUseCaseProvider, selectBillingContactUseCaseProvider);
  }

  /**
   * Builds the use case from dependencies that are already resolved, without providers. All six
   * parameter types differ, so passing them in the wrong order fails to compile.
   */
  public static GetBillingContactCandidateUseCase newInstance(
      CoroutineDispatchers dispatchers,
      GetCurrentRequiredFieldsUseCase getCurrentRequiredFieldsUseCase,
      ValidateContactUseCase validateContactUseCase,
      GetCurrentBillingContactsUseCase getCurrentBillingContactsUseCase,
      GetCurrentSelectedBillingContactUseCase getCurrentSelectedBillingContactUseCase,
      SelectBillingContactUseCase selectBillingContactUseCase) {
    return new GetBillingContactCandidateUseCase(dispatchers, getCurrentRequiredFieldsUseCase, validateContactUseCase, getCurrentBillingContactsUseCase, getCurrentSelectedBillingContactUseCase, selectBillingContactUseCase);
  }
}
