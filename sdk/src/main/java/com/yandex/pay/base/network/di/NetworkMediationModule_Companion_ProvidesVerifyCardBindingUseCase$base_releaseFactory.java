/*
 * Binds VerifyCardBindingUseCase to BackendVerifyCardBindingUseCase. get() resolves the backend
 * instance from its provider and feeds it to NetworkMediationModule's companion method, and that
 * method's checked result is what consumers of the core interface receive.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cardbinding.VerifyCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkMediationModule_Companion_ProvidesVerifyCardBindingUseCase$base_releaseFactory implements Factory<VerifyCardBindingUseCase> {
  private final Provider<BackendVerifyCardBindingUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesVerifyCardBindingUseCase$base_releaseFactory(
      Provider<BackendVerifyCardBindingUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public VerifyCardBindingUseCase get() {
    // The provider is called on every get(). This factory adds no scoping of its own, so instance
    // reuse is decided by the provider passed to create().
    return providesVerifyCardBindingUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesVerifyCardBindingUseCase$base_releaseFactory create(
      Provider<BackendVerifyCardBindingUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesVerifyCardBindingUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static VerifyCardBindingUseCase providesVerifyCardBindingUseCase$base_release(
      BackendVerifyCardBindingUseCase backendUseCase) {
    // Guards against a null return from the companion method, raising a NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesVerifyCardBindingUseCase$base_release(backendUseCase));
  }
}
