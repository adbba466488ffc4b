/*
 * Dagger factory that supplies RequestUserDetailsUseCase by taking a BackendGetUserDetailsUseCase
 * from its provider and routing it through the module companion's provides method. The backend
 * name says Get while the interface says Request, and this factory is where the two are linked.
 * create wraps the provider, and the static method maps a given instance. Nothing is cached, so
 * reuse follows the provider.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies RequestUserDetailsUseCase from its backend implementation, keeping consumers on the core interface.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkMediationModule_Companion_ProvidesGetUserDetailsUseCase$base_releaseFactory implements Factory<RequestUserDetailsUseCase> {
  private final Provider<BackendGetUserDetailsUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesGetUserDetailsUseCase$base_releaseFactory(
      Provider<BackendGetUserDetailsUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public RequestUserDetailsUseCase get() {
    // A new provider lookup happens on every get() before the conversion.
    return providesGetUserDetailsUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesGetUserDetailsUseCase$base_releaseFactory create(
      Provider<BackendGetUserDetailsUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesGetUserDetailsUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static RequestUserDetailsUseCase providesGetUserDetailsUseCase$base_release(
      BackendGetUserDetailsUseCase backendUseCase) {
    // A null returned by the companion method causes checkNotNullFromProvides to throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesGetUserDetailsUseCase$base_release(backendUseCase));
  }
}
