/*
 * Dagger factory that turns a BackendGetUserCardsUseCase from its provider into
 * GetUserCardsUseCase by calling the module companion's provides method. create only stores the
 * provider, and the static method exposes the same step for a backend instance already in hand.
 * The factory itself holds no result, so whether repeated get() calls share an instance depends on
 * the provider.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cards.GetUserCardsUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetUserCardsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies GetUserCardsUseCase from its backend implementation, keeping consumers on the core interface.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory implements Factory<GetUserCardsUseCase> {
  private final Provider<BackendGetUserCardsUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory(
      Provider<BackendGetUserCardsUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public GetUserCardsUseCase get() {
    // The provider is called anew every time, and its output feeds the static method below.
    return providesGetUserCardsUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory create(
      Provider<BackendGetUserCardsUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static GetUserCardsUseCase providesGetUserCardsUseCase$base_release(
      BackendGetUserCardsUseCase backendUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the companion method yields null, so
    // callers typed by the interface never see null.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesGetUserCardsUseCase$base_release(backendUseCase));
  }
}
