/*
 * Creates UpdateBillingIdSettingsUseCase objects for Dagger by taking coroutine dispatchers and
 * the user settings repository from two providers and passing them, in that order, to newInstance.
 * Building the factory only stores the providers, and no dependency is used until get() runs. Each
 * get() asks both providers again, so repeated calls give separate use cases that still share one
 * repository whenever its provider returns the same object.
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
public final class UpdateBillingIdSettingsUseCase_Factory implements Factory<UpdateBillingIdSettingsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  public UpdateBillingIdSettingsUseCase_Factory(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  @Override
  public UpdateBillingIdSettingsUseCase get() {
    // Dispatchers are resolved first; if either provider throws, the exception propagates and no
    // use case is created.
    return newInstance(dispatchersProvider.get(), userSettingsRepositoryProvider.get());
  }

  public static UpdateBillingIdSettingsUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    return new UpdateBillingIdSettingsUseCase_Factory(dispatchersProvider, userSettingsRepositoryProvider);
  }

  public static UpdateBillingIdSettingsUseCase newInstance(CoroutineDispatchers dispatchers,
      UserSettingsRepository userSettingsRepository) {
    return new UpdateBillingIdSettingsUseCase(dispatchers, userSettingsRepository);
  }
}
