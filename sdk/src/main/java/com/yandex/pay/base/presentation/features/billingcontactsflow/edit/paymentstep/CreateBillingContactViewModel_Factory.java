/*
 * Builds CreateBillingContactViewModel instances for the billing-contact step of the payment flow
 * from one SavedStateHandle supplied by the caller plus ten dependencies held as Providers.
 * Construction only stores the providers. get resolves all of them and passes them, together with
 * the handle, to newInstance, which is the single call site of the view model constructor.
 * Compared with the contact-editing factory in the managment package, it adds a
 * SelectBillingContactUseCase and takes a BottomSheetRouter instead of a FullscreenRouter.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.metrica.Metrica;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateBillingContactViewModel_Factory {
  /**
   * This extra dependency comes first in every parameter list here, and in newInstance it comes
   * ahead even of the SavedStateHandle.
   */
  private final Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

  private final Provider<StoreConfig> storeConfigProvider;

  /**
   * A BottomSheetRouter, not the FullscreenRouter that the managment-package factory takes; apart
   * from this field and the select use case, the two factories are fed the same dependency types.
   */
  private final Provider<BottomSheetRouter> routerProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<CreateContactUseCase> createContactUseCaseProvider;

  private final Provider<RemoveContactUseCase> removeContactUseCaseProvider;

  private final Provider<UpdateContactUseCase> updateContactUseCaseProvider;

  private final Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

  private final Provider<ValidateEmailUseCase> validateEmailUseCaseProvider;

  private final Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider;

  /**
   * Stores the ten providers without reading them; nothing is fetched until get is called.
   */
  public CreateBillingContactViewModel_Factory(
      Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider,
      Provider<StoreConfig> storeConfigProvider, Provider<BottomSheetRouter> routerProvider,
      Provider<Metrica> metricaProvider,
      Provider<CreateContactUseCase> createContactUseCaseProvider,
      Provider<RemoveContactUseCase> removeContactUseCaseProvider,
      Provider<UpdateContactUseCase> updateContactUseCaseProvider,
      Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider,
      Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
      Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider) {
    this.selectBillingContactUseCaseProvider = selectBillingContactUseCaseProvider;
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.metricaProvider = metricaProvider;
    this.createContactUseCaseProvider = createContactUseCaseProvider;
    this.removeContactUseCaseProvider = removeContactUseCaseProvider;
    this.updateContactUseCaseProvider = updateContactUseCaseProvider;
    this.getCurrentRequiredFieldsUseCaseProvider = getCurrentRequiredFieldsUseCaseProvider;
    this.validateEmailUseCaseProvider = validateEmailUseCaseProvider;
    this.validatePhoneUseCaseProvider = validatePhoneUseCaseProvider;
  }

  /**
   * Static mirror of the constructor; arguments are forwarded by position, so both lists must keep
   * the same order.
   */
  public static CreateBillingContactViewModel_Factory create(
      Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider,
      Provider<StoreConfig> storeConfigProvider, Provider<BottomSheetRouter> routerProvider,
      Provider<Metrica> metricaProvider,
      Provider<CreateContactUseCase> createContactUseCaseProvider,
      Provider<RemoveContactUseCase> removeContactUseCaseProvider,
      Provider<UpdateContactUseCase> updateContactUseCaseProvider,
      Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider,
      Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
      Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider) {
    return new CreateBillingContactViewModel_Factory(selectBillingContactUseCaseProvider, storeConfigProvider, routerProvider, metricaProvider, createContactUseCaseProvider, removeContactUseCaseProvider, updateContactUseCaseProvider, getCurrentRequiredFieldsUseCaseProvider, validateEmailUseCaseProvider, validatePhoneUseCaseProvider);
  }

  /**
   * Entry point for dependencies that are already resolved. The view model constructor takes
   * SelectBillingContactUseCase before the SavedStateHandle, unlike EditContactViewModel, whose
   * handle comes first, and this method copies that order exactly.
   */
  public static CreateBillingContactViewModel newInstance(
      SelectBillingContactUseCase selectBillingContactUseCase, SavedStateHandle savedStateHandle,
      StoreConfig storeConfig, BottomSheetRouter router, Metrica metrica,
      CreateContactUseCase createContactUseCase, RemoveContactUseCase removeContactUseCase,
      UpdateContactUseCase updateContactUseCase,
      GetCurrentRequiredFieldsUseCase getCurrentRequiredFieldsUseCase,
      ValidateEmailUseCase validateEmailUseCase, ValidatePhoneUseCase validatePhoneUseCase) {
    return new CreateBillingContactViewModel(selectBillingContactUseCase, savedStateHandle, storeConfig, router, metrica, createContactUseCase, removeContactUseCase, updateContactUseCase, getCurrentRequiredFieldsUseCase, validateEmailUseCase, validatePhoneUseCase);
  }

  /**
   * Each call yields a fresh view model. The select use case is read first, the caller's handle
   * goes second, and the other nine providers are then read in field order. If any provider
   * throws, no view model is built.
   */
  public CreateBillingContactViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(selectBillingContactUseCaseProvider.get(), savedStateHandle, storeConfigProvider.get(), routerProvider.get(), metricaProvider.get(), createContactUseCaseProvider.get(), removeContactUseCaseProvider.get(), updateContactUseCaseProvider.get(), getCurrentRequiredFieldsUseCaseProvider.get(), validateEmailUseCaseProvider.get(), validatePhoneUseCaseProvider.get());
  }
}
