/*
 * Binds UpdateContactUseCase to BackendUpdateContactUseCase. get() pulls the backend instance from
 * its provider and passes it to NetworkMediationModule's companion method, and that method's
 * non-null result is what consumers of the core interface receive.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendUpdateContactUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkMediationModule_Companion_ProvidesUpdateContactUseCase$base_releaseFactory implements Factory<UpdateContactUseCase> {
  private final Provider<BackendUpdateContactUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesUpdateContactUseCase$base_releaseFactory(
      Provider<BackendUpdateContactUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public UpdateContactUseCase get() {
    return providesUpdateContactUseCase$base_release(backendUseCaseProvider.get());
  }

  /**
   * Static entry point for building the factory from a provider. It only wraps the provider and
   * resolves nothing until get() is called.
   */
  public static NetworkMediationModule_Companion_ProvidesUpdateContactUseCase$base_releaseFactory create(
      Provider<BackendUpdateContactUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesUpdateContactUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static UpdateContactUseCase providesUpdateContactUseCase$base_release(
      BackendUpdateContactUseCase backendUseCase) {
    // The companion method's return value is checked for null, and a null result throws instead of
    // being handed to consumers.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesUpdateContactUseCase$base_release(backendUseCase));
  }
}
