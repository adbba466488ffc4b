/*
 * Dagger factory whose get() pulls a BackendGetButtonCashbackUseCase from the stored provider and
 * maps it through the module companion's provides method to GetButtonCashbackUseCase. create
 * builds the factory around that provider, and the static method performs the mapping for a
 * backend instance supplied directly. The factory keeps no result between calls, so sharing
 * depends entirely on how the provider is scoped.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cashback.GetButtonCashbackUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetButtonCashbackUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies GetButtonCashbackUseCase from its backend implementation, keeping consumers on the core interface.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkMediationModule_Companion_ProvidesGetButtonCashbackUseCase$base_releaseFactory implements Factory<GetButtonCashbackUseCase> {
  private final Provider<BackendGetButtonCashbackUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesGetButtonCashbackUseCase$base_releaseFactory(
      Provider<BackendGetButtonCashbackUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public GetButtonCashbackUseCase get() {
    // The backend instance is requested fresh from the provider each time get() runs.
    return providesGetButtonCashbackUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesGetButtonCashbackUseCase$base_releaseFactory create(
      Provider<BackendGetButtonCashbackUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesGetButtonCashbackUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static GetButtonCashbackUseCase providesGetButtonCashbackUseCase$base_release(
      BackendGetButtonCashbackUseCase backendUseCase) {
    // A null from the companion method makes checkNotNullFromProvides throw NullPointerException,
    // so the interface type is never bound to null.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesGetButtonCashbackUseCase$base_release(backendUseCase));
  }
}
