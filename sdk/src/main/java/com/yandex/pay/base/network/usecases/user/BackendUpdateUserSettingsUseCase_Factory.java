/*
 * Dagger factory for BackendUpdateUserSettingsUseCase. It keeps providers of coroutine
 * dispatchers, the pay API and a UserSettingsConverter, and on each get() it resolves them and
 * builds the use case through newInstance.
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
public final class BackendUpdateUserSettingsUseCase_Factory implements Factory<BackendUpdateUserSettingsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  // Same converter type as the get-settings factory uses, but placed third to match this use
  // case's constructor.
  private final Provider<UserSettingsConverter> converterProvider;

  public BackendUpdateUserSettingsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<YPayApi> apiProvider, Provider<UserSettingsConverter> converterProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public BackendUpdateUserSettingsUseCase get() {
    // Each call queries the three providers again and constructs a new use case, so a second get()
    // returns a different instance from the first.
    return newInstance(dispatchersProvider.get(), apiProvider.get(), converterProvider.get());
  }

  public static BackendUpdateUserSettingsUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider,
      Provider<UserSettingsConverter> converterProvider) {
    // Captures the providers only; resolving them waits for get().
    return new BackendUpdateUserSettingsUseCase_Factory(dispatchersProvider, apiProvider, converterProvider);
  }

  // Static construction path for callers that already have the dependencies.
  public static BackendUpdateUserSettingsUseCase newInstance(CoroutineDispatchers dispatchers,
      YPayApi api, UserSettingsConverter converter) {
    return new BackendUpdateUserSettingsUseCase(dispatchers, api, converter);
  }
}
