/*
 * Supplies the core GetOrderByUrlUseCase by delegating to NetworkMediationModule.Companion with a
 * backend order-by-URL use case. get() resolves the backend provider at call time rather than at
 * construction, then passes the instance to the static provide method. Callers outside Dagger can
 * also invoke that method directly with their own backend object.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase;
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkMediationModule_Companion_ProvideGetOrderByUrlUseCase$base_releaseFactory implements Factory<GetOrderByUrlUseCase> {
  private final Provider<BackendGetOrderByUrlUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvideGetOrderByUrlUseCase$base_releaseFactory(
      Provider<BackendGetOrderByUrlUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public GetOrderByUrlUseCase get() {
    return provideGetOrderByUrlUseCase$base_release(backendUseCaseProvider.get());
  }

  /**
   * Unlike the converter factories, create() returns a new factory on every call, each wrapping
   * the given provider.
   */
  public static NetworkMediationModule_Companion_ProvideGetOrderByUrlUseCase$base_releaseFactory create(
      Provider<BackendGetOrderByUrlUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvideGetOrderByUrlUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * The null check below guards both get() and direct callers: a null result from the module
   * method raises NullPointerException.
   */
  public static GetOrderByUrlUseCase provideGetOrderByUrlUseCase$base_release(
      BackendGetOrderByUrlUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.provideGetOrderByUrlUseCase$base_release(backendUseCase));
  }
}
