/*
 * Binds ValidatePaymentSheetUseCase to BackendValidateUseCase. The backend type's name differs
 * from the interface it backs. get() resolves the backend use case and passes it through
 * NetworkMediationModule's companion method, whose non-null result becomes the injected
 * ValidatePaymentSheetUseCase.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.paytoken.ValidatePaymentSheetUseCase;
import com.yandex.pay.base.network.usecases.paytoken.BackendValidateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkMediationModule_Companion_ProvidesValidatePaymentSheetUseCase$base_releaseFactory implements Factory<ValidatePaymentSheetUseCase> {
  /**
   * Typed to BackendValidateUseCase, not to a class named after the payment sheet. A binding for
   * exactly that type must exist in the component.
   */
  private final Provider<BackendValidateUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesValidatePaymentSheetUseCase$base_releaseFactory(
      Provider<BackendValidateUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public ValidatePaymentSheetUseCase get() {
    return providesValidatePaymentSheetUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesValidatePaymentSheetUseCase$base_releaseFactory create(
      Provider<BackendValidateUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesValidatePaymentSheetUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static ValidatePaymentSheetUseCase providesValidatePaymentSheetUseCase$base_release(
      BackendValidateUseCase backendUseCase) {
    // If the companion method yields null, this throws a NullPointerException instead of returning
    // it.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesValidatePaymentSheetUseCase$base_release(backendUseCase));
  }
}
