/*
 * Provides the core CreateContactUseCase from a backend contact-creation use case through
 * NetworkMediationModule.Companion. Construction stores the backend provider. get() resolves it
 * and invokes the module's static provides method, which returns the bound object after a non-null
 * check. Repeated get() calls repeat both steps, since nothing is cached here.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendCreateContactUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkMediationModule_Companion_ProvidesCreateContactUseCase$base_releaseFactory implements Factory<CreateContactUseCase> {
  private final Provider<BackendCreateContactUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesCreateContactUseCase$base_releaseFactory(
      Provider<BackendCreateContactUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public CreateContactUseCase get() {
    return providesCreateContactUseCase$base_release(backendUseCaseProvider.get());
  }

  /**
   * create() allocates a new factory on each call and wraps the given provider unchanged.
   */
  public static NetworkMediationModule_Companion_ProvidesCreateContactUseCase$base_releaseFactory create(
      Provider<BackendCreateContactUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesCreateContactUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static CreateContactUseCase providesCreateContactUseCase$base_release(
      BackendCreateContactUseCase backendUseCase) {
    // A null result from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesCreateContactUseCase$base_release(backendUseCase));
  }
}
