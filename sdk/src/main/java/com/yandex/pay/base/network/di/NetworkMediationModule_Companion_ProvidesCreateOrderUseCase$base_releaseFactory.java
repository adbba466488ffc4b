/*
 * Resolves the core CreateOrderUseCase by running a backend order-creation use case through
 * NetworkMediationModule.Companion. The provider passed to create() is held until get(), which
 * takes one backend instance per call. It returns the module's result after
 * checkNotNullFromProvides confirms it is not null, and throws NullPointerException otherwise.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.order.CreateOrderUseCase;
import com.yandex.pay.base.network.usecases.order.BackendCreateOrderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkMediationModule_Companion_ProvidesCreateOrderUseCase$base_releaseFactory implements Factory<CreateOrderUseCase> {
  private final Provider<BackendCreateOrderUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesCreateOrderUseCase$base_releaseFactory(
      Provider<BackendCreateOrderUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public CreateOrderUseCase get() {
    return providesCreateOrderUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesCreateOrderUseCase$base_releaseFactory create(
      Provider<BackendCreateOrderUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesCreateOrderUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * Static, so a caller holding a BackendCreateOrderUseCase can get the same mapping and null
   * check without a factory or provider.
   */
  public static CreateOrderUseCase providesCreateOrderUseCase$base_release(
      BackendCreateOrderUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesCreateOrderUseCase$base_release(backendUseCase));
  }
}
