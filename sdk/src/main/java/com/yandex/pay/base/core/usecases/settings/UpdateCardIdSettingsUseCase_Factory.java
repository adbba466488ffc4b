/*
 * Hands Dagger new UpdateCardIdSettingsUseCase objects built from a dispatchers provider and a
 * user settings repository provider. get() resolves both providers on each call and sends the
 * results to newInstance, the only place the constructor is called. The factory has no state
 * besides these two final provider fields, so a factory built once can serve any number of get()
 * calls.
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
public final class UpdateCardIdSettingsUseCase_Factory implements Factory<UpdateCardIdSettingsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  public UpdateCardIdSettingsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  @Override
  public UpdateCardIdSettingsUseCase get() {
    return newInstance(dispatchersProvider.get(), userSettingsRepositoryProvider.get());
  }

  public static UpdateCardIdSettingsUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    return new UpdateCardIdSettingsUseCase_Factory(dispatchersProvider, userSettingsRepositoryProvider);
  }

  /**
   * Lets code that already has dispatchers and a repository build the use case without providers;
   * the argument order matches get() and the constructor.
   */
  public static UpdateCardIdSettingsUseCase newInstance(CoroutineDispatchers dispatchers,
      UserSettingsRepository userSettingsRepository) {
    return new UpdateCardIdSettingsUseCase(dispatchers, userSettingsRepository);
  }
}
