/*
 * Resolves the core GetSplitPlansUseCase for Dagger from a backend split-plans use case. The
 * constructor only stores the provider, and nothing is fetched until get(). That call takes one
 * backend instance, hands it to NetworkMediationModule.Companion and returns whatever that module
 * method binds.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.split.GetSplitPlansUseCase;
import com.yandex.pay.base.network.usecases.split.BackendGetSplitPlansUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkMediationModule_Companion_ProvideGetSplitPlans$base_releaseFactory implements Factory<GetSplitPlansUseCase> {
  /**
   * Held rather than resolved eagerly, so the backend use case is requested only when a
   * GetSplitPlansUseCase is actually needed.
   */
  private final Provider<BackendGetSplitPlansUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvideGetSplitPlans$base_releaseFactory(
      Provider<BackendGetSplitPlansUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public GetSplitPlansUseCase get() {
    return provideGetSplitPlans$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvideGetSplitPlans$base_releaseFactory create(
      Provider<BackendGetSplitPlansUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvideGetSplitPlans$base_releaseFactory(backendUseCaseProvider);
  }

  public static GetSplitPlansUseCase provideGetSplitPlans$base_release(
      BackendGetSplitPlansUseCase backendUseCase) {
    // A null from the module method fails here with NullPointerException instead of reaching the
    // injected class.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.provideGetSplitPlans$base_release(backendUseCase));
  }
}
