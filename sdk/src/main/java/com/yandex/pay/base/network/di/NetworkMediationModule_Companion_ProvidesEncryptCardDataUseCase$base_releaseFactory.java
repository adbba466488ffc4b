/*
 * Provides the core EncryptCardDataUseCase by handing a backend card-data encryption use case to
 * NetworkMediationModule.Companion. Each get() resolves the backend provider at call time and
 * delegates to the static provides method. The module's returned object is passed on only after a
 * non-null check. The static entry point lets code that already holds a backend instance build the
 * core use case without this factory.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cardbinding.EncryptCardDataUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendEncryptCardDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkMediationModule_Companion_ProvidesEncryptCardDataUseCase$base_releaseFactory implements Factory<EncryptCardDataUseCase> {
  private final Provider<BackendEncryptCardDataUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesEncryptCardDataUseCase$base_releaseFactory(
      Provider<BackendEncryptCardDataUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public EncryptCardDataUseCase get() {
    return providesEncryptCardDataUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesEncryptCardDataUseCase$base_releaseFactory create(
      Provider<BackendEncryptCardDataUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesEncryptCardDataUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static EncryptCardDataUseCase providesEncryptCardDataUseCase$base_release(
      BackendEncryptCardDataUseCase backendUseCase) {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so injected
    // classes never see null.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesEncryptCardDataUseCase$base_release(backendUseCase));
  }
}
