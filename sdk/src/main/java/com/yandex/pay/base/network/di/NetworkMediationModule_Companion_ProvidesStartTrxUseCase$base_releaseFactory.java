/*
 * Supplies a StartTrxUseCase by resolving a BackendStartTrxUseCase from its provider and passing
 * it to NetworkMediationModule's companion method, so code that depends on the core interface gets
 * whatever that method returns for the backend use case.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase;
import com.yandex.pay.base.network.usecases.transaction.BackendStartTrxUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkMediationModule_Companion_ProvidesStartTrxUseCase$base_releaseFactory implements Factory<StartTrxUseCase> {
  /**
   * Kept as a provider rather than an instance, so the backend use case is only resolved when
   * get() is called.
   */
  private final Provider<BackendStartTrxUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesStartTrxUseCase$base_releaseFactory(
      Provider<BackendStartTrxUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public StartTrxUseCase get() {
    return providesStartTrxUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesStartTrxUseCase$base_releaseFactory create(
      Provider<BackendStartTrxUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesStartTrxUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static StartTrxUseCase providesStartTrxUseCase$base_release(
      BackendStartTrxUseCase backendUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so a bad binding fails here rather than at a later call site.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesStartTrxUseCase$base_release(backendUseCase));
  }
}
