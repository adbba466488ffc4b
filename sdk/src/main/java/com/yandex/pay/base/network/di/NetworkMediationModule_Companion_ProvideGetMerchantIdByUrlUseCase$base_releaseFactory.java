/*
 * Adapts the backend merchant-by-URL use case to the core GetMerchantIdByUrlUseCase type for
 * Dagger. A provider of the backend use case is captured at construction, and each get() asks it
 * for an instance and routes that through the provide method on NetworkMediationModule.Companion,
 * so the module decides what object is bound. Whether repeated get() calls share an instance
 * depends on that provider's scope.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.url.GetMerchantIdByUrlUseCase;
import com.yandex.pay.base.network.usecases.url.BackendGetMerchantIdByUrlUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkMediationModule_Companion_ProvideGetMerchantIdByUrlUseCase$base_releaseFactory implements Factory<GetMerchantIdByUrlUseCase> {
  private final Provider<BackendGetMerchantIdByUrlUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvideGetMerchantIdByUrlUseCase$base_releaseFactory(
      Provider<BackendGetMerchantIdByUrlUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public GetMerchantIdByUrlUseCase get() {
    return provideGetMerchantIdByUrlUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvideGetMerchantIdByUrlUseCase$base_releaseFactory create(
      Provider<BackendGetMerchantIdByUrlUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvideGetMerchantIdByUrlUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static GetMerchantIdByUrlUseCase provideGetMerchantIdByUrlUseCase$base_release(
      BackendGetMerchantIdByUrlUseCase backendUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.provideGetMerchantIdByUrlUseCase$base_release(backendUseCase));
  }
}
