/*
 * Provides the core SessionBindingUseCase by passing a backend session-binding use case into
 * NetworkMediationModule.Companion. Each get() performs one provider lookup and one module call.
 * The factory keeps no cached result, so any sharing of instances comes from the provider's or
 * component's scoping.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase;
import com.yandex.pay.base.network.usecases.sessionbinding.BackendSessionBindingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkMediationModule_Companion_ProvideSessionBindingUseCase$base_releaseFactory implements Factory<SessionBindingUseCase> {
  private final Provider<BackendSessionBindingUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvideSessionBindingUseCase$base_releaseFactory(
      Provider<BackendSessionBindingUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public SessionBindingUseCase get() {
    // The backend is fetched on each call, so an unscoped provider may yield a fresh backend use
    // case for each injection.
    return provideSessionBindingUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvideSessionBindingUseCase$base_releaseFactory create(
      Provider<BackendSessionBindingUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvideSessionBindingUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static SessionBindingUseCase provideSessionBindingUseCase$base_release(
      BackendSessionBindingUseCase backendUseCase) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.provideSessionBindingUseCase$base_release(backendUseCase));
  }
}
