/*
 * Binds UpdateUserSettingsUseCase to BackendUpdateUserSettingsUseCase. get() resolves the backend
 * use case and runs it through NetworkMediationModule's companion method, which picks the object
 * exposed under the core interface.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.user.UpdateUserSettingsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendUpdateUserSettingsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkMediationModule_Companion_ProvidesUpdateUserSettingsUseCase$base_releaseFactory implements Factory<UpdateUserSettingsUseCase> {
  private final Provider<BackendUpdateUserSettingsUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesUpdateUserSettingsUseCase$base_releaseFactory(
      Provider<BackendUpdateUserSettingsUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public UpdateUserSettingsUseCase get() {
    // Resolves the backend use case first and then delegates to the static method, so the same
    // null check covers both the component path and direct static calls.
    return providesUpdateUserSettingsUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesUpdateUserSettingsUseCase$base_releaseFactory create(
      Provider<BackendUpdateUserSettingsUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesUpdateUserSettingsUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * Can be used without a factory instance when a BackendUpdateUserSettingsUseCase is already at
   * hand, and it still applies the non-null check.
   */
  public static UpdateUserSettingsUseCase providesUpdateUserSettingsUseCase$base_release(
      BackendUpdateUserSettingsUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesUpdateUserSettingsUseCase$base_release(backendUseCase));
  }
}
