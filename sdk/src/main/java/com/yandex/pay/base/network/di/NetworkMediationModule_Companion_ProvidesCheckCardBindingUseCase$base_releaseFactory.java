/*
 * Turns a backend card-binding check use case into the core CheckCardBindingUseCase that other
 * classes inject. Dagger builds this factory through create() with a provider. get() draws a
 * backend instance from it and delegates to providesCheckCardBindingUseCase on
 * NetworkMediationModule.Companion, null-checking the result. The static method lets code outside
 * the component perform the same mapping with an instance it already holds.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkMediationModule_Companion_ProvidesCheckCardBindingUseCase$base_releaseFactory implements Factory<CheckCardBindingUseCase> {
  private final Provider<BackendCheckCardBindingUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesCheckCardBindingUseCase$base_releaseFactory(
      Provider<BackendCheckCardBindingUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public CheckCardBindingUseCase get() {
    return providesCheckCardBindingUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesCheckCardBindingUseCase$base_releaseFactory create(
      Provider<BackendCheckCardBindingUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesCheckCardBindingUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static CheckCardBindingUseCase providesCheckCardBindingUseCase$base_release(
      BackendCheckCardBindingUseCase backendUseCase) {
    // A null return from the module method surfaces here as a NullPointerException rather than as
    // a later failure at the injection site.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesCheckCardBindingUseCase$base_release(backendUseCase));
  }
}
