/*
 * Dagger factory that yields MapRemoteContactChangesErrorUseCase by taking a
 * BackendMapContactChangesErrorUseCase from its provider and passing it to the module companion's
 * provides method. The interface name includes Remote and the backend name does not, and this
 * factory joins the two. create wraps the provider, and the static method lets callers map an
 * existing instance. No result is held, so reuse across get() calls depends on the provider.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.contacts.MapRemoteContactChangesErrorUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendMapContactChangesErrorUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies MapRemoteContactChangesErrorUseCase from its backend implementation, keeping consumers on the core interface.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkMediationModule_Companion_ProvidesMapRemoteContactChangesErrorUseCase$base_releaseFactory implements Factory<MapRemoteContactChangesErrorUseCase> {
  private final Provider<BackendMapContactChangesErrorUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesMapRemoteContactChangesErrorUseCase$base_releaseFactory(
      Provider<BackendMapContactChangesErrorUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public MapRemoteContactChangesErrorUseCase get() {
    // The provider is queried on every call, and its value goes straight into the static mapping.
    return providesMapRemoteContactChangesErrorUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesMapRemoteContactChangesErrorUseCase$base_releaseFactory create(
      Provider<BackendMapContactChangesErrorUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesMapRemoteContactChangesErrorUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static MapRemoteContactChangesErrorUseCase providesMapRemoteContactChangesErrorUseCase$base_release(
      BackendMapContactChangesErrorUseCase backendUseCase) {
    // If the companion method returns null, checkNotNullFromProvides throws NullPointerException,
    // so the mapper interface is never satisfied with null.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesMapRemoteContactChangesErrorUseCase$base_release(backendUseCase));
  }
}
