/*
 * Dagger factory that resolves NewCardBindingUseCase by taking a BackendNewCardBindingUseCase from
 * its provider and routing it through the module companion's provides method. create only wraps
 * the provider, and the static method performs the same mapping on a backend instance the caller
 * supplies. The factory stores nothing but the provider, so each get() looks the backend up again,
 * and any sharing comes from the provider's scope.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cardbinding.NewCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendNewCardBindingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies NewCardBindingUseCase from its backend implementation, keeping consumers on the core interface.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkMediationModule_Companion_ProvidesNewCardBindingUseCase$base_releaseFactory implements Factory<NewCardBindingUseCase> {
  private final Provider<BackendNewCardBindingUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesNewCardBindingUseCase$base_releaseFactory(
      Provider<BackendNewCardBindingUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public NewCardBindingUseCase get() {
    // Every get() makes a fresh request to the provider before the mapping runs.
    return providesNewCardBindingUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesNewCardBindingUseCase$base_releaseFactory create(
      Provider<BackendNewCardBindingUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesNewCardBindingUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static NewCardBindingUseCase providesNewCardBindingUseCase$base_release(
      BackendNewCardBindingUseCase backendUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the companion method returns null,
    // so a null use case cannot be injected.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesNewCardBindingUseCase$base_release(backendUseCase));
  }
}
