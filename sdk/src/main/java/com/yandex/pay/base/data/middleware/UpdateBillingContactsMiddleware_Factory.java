/*
 * Assembles UpdateBillingContactsMiddleware from five collaborators: a contacts state-flow use
 * case, a required-fields flow use case, a settings-await use case, a contact validator and the
 * billing contacts repository. Each dependency sits behind its own final provider field, which the
 * constructor fills once and only get reads. get resolves the five providers in declaration order
 * and passes the results to newInstance, which calls the middleware constructor with the same
 * order. The session scope annotation is only recorded, and a new middleware is built on every
 * get.
 */
package com.yandex.pay.base.data.middleware;

import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository;
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class UpdateBillingContactsMiddleware_Factory implements Factory<UpdateBillingContactsMiddleware> {
  /**
   * Providers are kept instead of values so that resolution waits until get, and each field is set
   * only in the constructor.
   */
  private final Provider<GetContactsStateFlowUseCase> getContactsStateFlowUseCaseProvider;

  private final Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider;

  private final Provider<AwaitSettingsUseCase> awaitSettingsUseCaseProvider;

  private final Provider<ValidateContactUseCase> validateContactUseCaseProvider;

  private final Provider<BillingContactsRepository> billingContactsRepositoryProvider;

  /**
   * Stores the providers without calling any of them, so building the factory creates none of the
   * five dependencies.
   */
  public UpdateBillingContactsMiddleware_Factory(
      Provider<GetContactsStateFlowUseCase> getContactsStateFlowUseCaseProvider,
      Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider,
      Provider<AwaitSettingsUseCase> awaitSettingsUseCaseProvider,
      Provider<ValidateContactUseCase> validateContactUseCaseProvider,
      Provider<BillingContactsRepository> billingContactsRepositoryProvider) {
    this.getContactsStateFlowUseCaseProvider = getContactsStateFlowUseCaseProvider;
    this.getRequiredFieldsFlowUseCaseProvider = getRequiredFieldsFlowUseCaseProvider;
    this.awaitSettingsUseCaseProvider = awaitSettingsUseCaseProvider;
    this.validateContactUseCaseProvider = validateContactUseCaseProvider;
    this.billingContactsRepositoryProvider = billingContactsRepositoryProvider;
  }

  @Override
  public UpdateBillingContactsMiddleware get() {
    // The five provider calls run left to right, contacts flow first and repository last. If a
    // later one throws, the values already obtained are dropped and no middleware is made.
    return newInstance(getContactsStateFlowUseCaseProvider.get(), getRequiredFieldsFlowUseCaseProvider.get(), awaitSettingsUseCaseProvider.get(), validateContactUseCaseProvider.get(), billingContactsRepositoryProvider.get());
  }

  public static UpdateBillingContactsMiddleware_Factory create(
      Provider<GetContactsStateFlowUseCase> getContactsStateFlowUseCaseProvider,
      Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider,
      Provider<AwaitSettingsUseCase> awaitSettingsUseCaseProvider,
      Provider<ValidateContactUseCase> validateContactUseCaseProvider,
      Provider<BillingContactsRepository> billingContactsRepositoryProvider) {
    return new UpdateBillingContactsMiddleware_Factory(getContactsStateFlowUseCaseProvider, getRequiredFieldsFlowUseCaseProvider, awaitSettingsUseCaseProvider, validateContactUseCaseProvider, billingContactsRepositoryProvider);
  }

  /**
   * Accepts ready values and bypasses the providers. It is the only place in this class that calls
   * the middleware constructor.
   */
  public static UpdateBillingContactsMiddleware newInstance(
      GetContactsStateFlowUseCase getContactsStateFlowUseCase,
      GetRequiredFieldsFlowUseCase getRequiredFieldsFlowUseCase,
      AwaitSettingsUseCase awaitSettingsUseCase, ValidateContactUseCase validateContactUseCase,
      BillingContactsRepository billingContactsRepository) {
    return new UpdateBillingContactsMiddleware(getContactsStateFlowUseCase, getRequiredFieldsFlowUseCase, awaitSettingsUseCase, validateContactUseCase, billingContactsRepository);
  }
}
