/*
 * Dagger factory whose get() takes a BackendGetTokenCashbackUseCase from the provider and passes
 * it through the module companion's provides method, returning it typed as
 * RequestTokenCashbackUseCase. The backend and interface names differ, and this factory is the one
 * place they are joined. create wraps the provider, and the static method maps an instance given
 * directly. No result is cached, so instance reuse follows the provider's scope.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cashback.RequestTokenCashbackUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetTokenCashbackUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies RequestTokenCashbackUseCase from its backend implementation, keeping consumers on the core interface.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkMediationModule_Companion_ProvidesGetTokenCashbackUseCase$base_releaseFactory implements Factory<RequestTokenCashbackUseCase> {
  private final Provider<BackendGetTokenCashbackUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesGetTokenCashbackUseCase$base_releaseFactory(
      Provider<BackendGetTokenCashbackUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public RequestTokenCashbackUseCase get() {
    // Each get() triggers a new provider lookup before the mapping.
    return providesGetTokenCashbackUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesGetTokenCashbackUseCase$base_releaseFactory create(
      Provider<BackendGetTokenCashbackUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesGetTokenCashbackUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static RequestTokenCashbackUseCase providesGetTokenCashbackUseCase$base_release(
      BackendGetTokenCashbackUseCase backendUseCase) {
    // If the companion method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesGetTokenCashbackUseCase$base_release(backendUseCase));
  }
}
