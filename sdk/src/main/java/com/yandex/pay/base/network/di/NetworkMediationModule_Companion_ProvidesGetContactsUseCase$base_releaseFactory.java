/*
 * Dagger factory that resolves GetContactsUseCase by taking a BackendGetContactsUseCase from its
 * provider and handing it to the module companion's provides method. create wraps the provider,
 * and the static method lets the same conversion run on an existing backend instance. Because
 * nothing is stored besides the provider, each get() repeats the lookup, and any sharing comes
 * from the provider.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies GetContactsUseCase from its backend implementation, keeping consumers on the core interface.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkMediationModule_Companion_ProvidesGetContactsUseCase$base_releaseFactory implements Factory<GetContactsUseCase> {
  private final Provider<BackendGetContactsUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesGetContactsUseCase$base_releaseFactory(
      Provider<BackendGetContactsUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public GetContactsUseCase get() {
    // The provider is consulted on every call, and its result passes straight into the static
    // mapping below.
    return providesGetContactsUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesGetContactsUseCase$base_releaseFactory create(
      Provider<BackendGetContactsUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesGetContactsUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static GetContactsUseCase providesGetContactsUseCase$base_release(
      BackendGetContactsUseCase backendUseCase) {
    // checkNotNullFromProvides throws NullPointerException when the companion returns null, so a
    // missing binding fails here.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesGetContactsUseCase$base_release(backendUseCase));
  }
}
