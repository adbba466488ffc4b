/*
 * Binds the core CheckoutUseCase to whatever NetworkMediationModule.Companion builds from a
 * BackendCheckoutUseCase. get() resolves the backend provider on demand and delegates to the
 * static provides method. That method also serves callers that already have a backend instance.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.paytoken.CheckoutUseCase;
import com.yandex.pay.base.network.usecases.paytoken.BackendCheckoutUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkMediationModule_Companion_ProvidesCheckoutUseCase$base_releaseFactory implements Factory<CheckoutUseCase> {
  private final Provider<BackendCheckoutUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesCheckoutUseCase$base_releaseFactory(
      Provider<BackendCheckoutUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public CheckoutUseCase get() {
    // Lookup happens here, not in the constructor, so the backend use case is created no earlier
    // than the first request for CheckoutUseCase.
    return providesCheckoutUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesCheckoutUseCase$base_releaseFactory create(
      Provider<BackendCheckoutUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesCheckoutUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static CheckoutUseCase providesCheckoutUseCase$base_release(
      BackendCheckoutUseCase backendUseCase) {
    // checkNotNullFromProvides rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesCheckoutUseCase$base_release(backendUseCase));
  }
}
