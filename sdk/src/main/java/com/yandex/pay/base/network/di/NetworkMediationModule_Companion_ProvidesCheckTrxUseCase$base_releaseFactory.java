/*
 * Supplies CheckTrxUseCase by feeding a backend transaction-check use case through
 * NetworkMediationModule.Companion. Data flows one way: from the provider to a backend instance,
 * then to the module method, the null check and the caller. get() runs that chain anew on each
 * call.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase;
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkMediationModule_Companion_ProvidesCheckTrxUseCase$base_releaseFactory implements Factory<CheckTrxUseCase> {
  /**
   * Only read inside get(), and construction never resolves it, so creating the factory does not
   * build the backend use case.
   */
  private final Provider<BackendCheckTrxUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesCheckTrxUseCase$base_releaseFactory(
      Provider<BackendCheckTrxUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public CheckTrxUseCase get() {
    return providesCheckTrxUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesCheckTrxUseCase$base_releaseFactory create(
      Provider<BackendCheckTrxUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesCheckTrxUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static CheckTrxUseCase providesCheckTrxUseCase$base_release(
      BackendCheckTrxUseCase backendUseCase) {
    // Fails with NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesCheckTrxUseCase$base_release(backendUseCase));
  }
}
