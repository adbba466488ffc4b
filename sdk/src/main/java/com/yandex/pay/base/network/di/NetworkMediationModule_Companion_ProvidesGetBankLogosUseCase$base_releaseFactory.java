/*
 * Dagger factory that, on each get(), takes a BackendGetBankLogosUseCase from its provider and
 * passes it through the module companion's provides method, returning the result typed as
 * GetBankLogosUseCase. create only wraps the provider, and the static method applies the same
 * mapping to an instance the caller already holds. Nothing is cached here, so whether calls share
 * an instance depends on the provider.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies GetBankLogosUseCase from its backend implementation, keeping consumers on the core interface.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkMediationModule_Companion_ProvidesGetBankLogosUseCase$base_releaseFactory implements Factory<GetBankLogosUseCase> {
  private final Provider<BackendGetBankLogosUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesGetBankLogosUseCase$base_releaseFactory(
      Provider<BackendGetBankLogosUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public GetBankLogosUseCase get() {
    // The provider is asked again on every call, before the mapping runs.
    return providesGetBankLogosUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesGetBankLogosUseCase$base_releaseFactory create(
      Provider<BackendGetBankLogosUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesGetBankLogosUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static GetBankLogosUseCase providesGetBankLogosUseCase$base_release(
      BackendGetBankLogosUseCase backendUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the companion method returns null,
    // so consumers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesGetBankLogosUseCase$base_release(backendUseCase));
  }
}
