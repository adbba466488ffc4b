/*
 * Supplies a SyncCardUseCase by taking a BackendSyncCardUseCase from its provider and handing it
 * to NetworkMediationModule's companion method. Callers that ask for the core interface receive
 * the result of that method.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendSyncCardUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkMediationModule_Companion_ProvidesSyncCardUseCase$base_releaseFactory implements Factory<SyncCardUseCase> {
  /**
   * Nothing is cached here. Each get() asks this provider again, so whether callers share one
   * BackendSyncCardUseCase depends on how the supplied provider is scoped.
   */
  private final Provider<BackendSyncCardUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesSyncCardUseCase$base_releaseFactory(
      Provider<BackendSyncCardUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public SyncCardUseCase get() {
    return providesSyncCardUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesSyncCardUseCase$base_releaseFactory create(
      Provider<BackendSyncCardUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesSyncCardUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static SyncCardUseCase providesSyncCardUseCase$base_release(
      BackendSyncCardUseCase backendUseCase) {
    // A null result from the companion method becomes an immediate NullPointerException through
    // Dagger's provides-method check.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesSyncCardUseCase$base_release(backendUseCase));
  }
}
