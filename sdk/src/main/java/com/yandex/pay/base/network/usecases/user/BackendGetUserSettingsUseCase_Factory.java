/*
 * Dagger factory that produces BackendGetUserSettingsUseCase from providers of coroutine
 * dispatchers, a UserSettingsConverter and the pay API. The providers are captured by create() or
 * the constructor, resolved together in get(), and handed to newInstance, which calls the use case
 * constructor. Every get() returns a new object.
 */
package com.yandex.pay.base.network.usecases.user;

import com.yandex.pay.base.network.converters.UserSettingsConverter;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BackendGetUserSettingsUseCase_Factory implements Factory<BackendGetUserSettingsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  // The converter is taken second here, while the update-settings factory takes it last. Each
  // factory follows the constructor order of its own use case.
  private final Provider<UserSettingsConverter> userSettingsConverterProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendGetUserSettingsUseCase_Factory(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<UserSettingsConverter> userSettingsConverterProvider,
      Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.userSettingsConverterProvider = userSettingsConverterProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendGetUserSettingsUseCase get() {
    // Resolves all three providers on each call; nothing is cached between calls.
    return newInstance(dispatchersProvider.get(), userSettingsConverterProvider.get(), apiProvider.get());
  }

  public static BackendGetUserSettingsUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<UserSettingsConverter> userSettingsConverterProvider,
      Provider<YPayApi> apiProvider) {
    return new BackendGetUserSettingsUseCase_Factory(dispatchersProvider, userSettingsConverterProvider, apiProvider);
  }

  // Direct construction from already built dependencies, skipping the providers.
  public static BackendGetUserSettingsUseCase newInstance(CoroutineDispatchers dispatchers,
      UserSettingsConverter userSettingsConverter, YPayApi api) {
    return new BackendGetUserSettingsUseCase(dispatchers, userSettingsConverter, api);
  }
}
