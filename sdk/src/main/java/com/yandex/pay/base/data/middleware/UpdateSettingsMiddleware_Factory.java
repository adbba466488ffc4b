/*
 * Builds UpdateSettingsMiddleware from a settings state-flow use case and an update-user-settings
 * use case, each held behind a provider. get resolves the settings flow use case first and the
 * updater second, then constructs the middleware through newInstance. create and the constructor
 * only store the providers. The session scope appears only as metadata, and each get returns a new
 * middleware.
 */
package com.yandex.pay.base.data.middleware;

import com.yandex.pay.base.core.usecases.network.user.UpdateUserSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class UpdateSettingsMiddleware_Factory implements Factory<UpdateSettingsMiddleware> {
  private final Provider<GetSettingsStateFlowUseCase> getSettingsStateFlowUseCaseProvider;

  private final Provider<UpdateUserSettingsUseCase> updateUserSettingsUseCaseProvider;

  /**
   * Keeps the providers unresolved, so neither use case is built until get is called.
   */
  public UpdateSettingsMiddleware_Factory(
      Provider<GetSettingsStateFlowUseCase> getSettingsStateFlowUseCaseProvider,
      Provider<UpdateUserSettingsUseCase> updateUserSettingsUseCaseProvider) {
    this.getSettingsStateFlowUseCaseProvider = getSettingsStateFlowUseCaseProvider;
    this.updateUserSettingsUseCaseProvider = updateUserSettingsUseCaseProvider;
  }

  @Override
  public UpdateSettingsMiddleware get() {
    return newInstance(getSettingsStateFlowUseCaseProvider.get(), updateUserSettingsUseCaseProvider.get());
  }

  public static UpdateSettingsMiddleware_Factory create(
      Provider<GetSettingsStateFlowUseCase> getSettingsStateFlowUseCaseProvider,
      Provider<UpdateUserSettingsUseCase> updateUserSettingsUseCaseProvider) {
    return new UpdateSettingsMiddleware_Factory(getSettingsStateFlowUseCaseProvider, updateUserSettingsUseCaseProvider);
  }

  /**
   * Direct construction path used by get. Callers that hold both use cases can call it without
   * providers.
   */
  public static UpdateSettingsMiddleware newInstance(
      GetSettingsStateFlowUseCase getSettingsStateFlowUseCase,
      UpdateUserSettingsUseCase updateUserSettingsUseCase) {
    return new UpdateSettingsMiddleware(getSettingsStateFlowUseCase, updateUserSettingsUseCase);
  }
}
