/*
 * Supplies the core DeleteContactUseCase by mapping a backend contact-deletion use case through
 * NetworkMediationModule.Companion. get() is a two-step chain: fetch the backend instance from the
 * stored provider, then pass it to the static provides method, which null-checks the module's
 * result. Instance sharing between calls is decided by the provider's scoping, not here.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkMediationModule_Companion_ProvidesDeleteContactUseCase$base_releaseFactory implements Factory<DeleteContactUseCase> {
  /**
   * Set once in the constructor and final, so a factory is tied to one provider for its lifetime.
   */
  private final Provider<BackendDeleteContactUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesDeleteContactUseCase$base_releaseFactory(
      Provider<BackendDeleteContactUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public DeleteContactUseCase get() {
    return providesDeleteContactUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesDeleteContactUseCase$base_releaseFactory create(
      Provider<BackendDeleteContactUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesDeleteContactUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static DeleteContactUseCase providesDeleteContactUseCase$base_release(
      BackendDeleteContactUseCase backendUseCase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesDeleteContactUseCase$base_release(backendUseCase));
  }
}
