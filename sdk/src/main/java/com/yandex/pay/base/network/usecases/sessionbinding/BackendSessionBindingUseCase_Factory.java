/*
 * Supplies BackendSessionBindingUseCase instances to Dagger's Factory from just two providers, the
 * coroutine dispatchers and the YPayApi client. It resolves both on each get() and passes them to
 * newInstance.
 */
package com.yandex.pay.base.network.usecases.sessionbinding;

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
public final class BackendSessionBindingUseCase_Factory implements Factory<BackendSessionBindingUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendSessionBindingUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Each call asks both providers again and constructs a new use case, resolving the dispatchers
   * before the API client.
   */
  @Override
  public BackendSessionBindingUseCase get() {
    return newInstance(dispatchersProvider.get(), apiProvider.get());
  }

  public static BackendSessionBindingUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    return new BackendSessionBindingUseCase_Factory(dispatchersProvider, apiProvider);
  }

  /**
   * Builds the use case from values that are already resolved, bypassing the providers.
   */
  public static BackendSessionBindingUseCase newInstance(CoroutineDispatchers dispatchers,
      YPayApi api) {
    return new BackendSessionBindingUseCase(dispatchers, api);
  }
}
