/*
 * Supplies GetSettingsStateFlowUseCase instances to Dagger from a provider of coroutine
 * dispatchers and a provider of the user settings repository. get() resolves them in that order
 * and forwards them to newInstance, which calls the constructor. Each get() yields a new use case,
 * but whether the repository inside is shared depends on how its own provider is bound.
 */
package com.yandex.pay.base.core.usecases.settings;

import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSettingsStateFlowUseCase_Factory implements Factory<GetSettingsStateFlowUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Only read inside get(), so the repository is not obtained when the factory itself is built.
   */
  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  public GetSettingsStateFlowUseCase_Factory(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  @Override
  public GetSettingsStateFlowUseCase get() {
    return newInstance(dispatchersProvider.get(), userSettingsRepositoryProvider.get());
  }

  /**
   * Does the same as the public constructor: it only stores the two providers and resolves neither
   * of them.
   */
  public static GetSettingsStateFlowUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    return new GetSettingsStateFlowUseCase_Factory(dispatchersProvider, userSettingsRepositoryProvider);
  }

  public static GetSettingsStateFlowUseCase newInstance(CoroutineDispatchers dispatchers,
      UserSettingsRepository userSettingsRepository) {
    return new GetSettingsStateFlowUseCase(dispatchers, userSettingsRepository);
  }
}
