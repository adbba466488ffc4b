/*
 * Dagger factory whose get() fetches a BackendGetUserSettingsUseCase from the stored provider and
 * maps it through the module companion's provides method to GetUserSettingsUseCase. create builds
 * the factory from the provider, and the static method applies the mapping to a backend instance
 * passed in directly. The factory keeps only the provider, so every get() repeats the lookup, and
 * sharing comes from the provider's scope.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserSettingsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies GetUserSettingsUseCase from its backend implementation, keeping consumers on the core interface.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkMediationModule_Companion_ProvidesGetUserSettingsUseCase$base_releaseFactory implements Factory<GetUserSettingsUseCase> {
  private final Provider<BackendGetUserSettingsUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesGetUserSettingsUseCase$base_releaseFactory(
      Provider<BackendGetUserSettingsUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public GetUserSettingsUseCase get() {
    // The provider is asked for a backend instance each time this runs.
    return providesGetUserSettingsUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesGetUserSettingsUseCase$base_releaseFactory create(
      Provider<BackendGetUserSettingsUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesGetUserSettingsUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static GetUserSettingsUseCase providesGetUserSettingsUseCase$base_release(
      BackendGetUserSettingsUseCase backendUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the companion method returns null,
    // stopping a null binding at this point.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesGetUserSettingsUseCase$base_release(backendUseCase));
  }
}
