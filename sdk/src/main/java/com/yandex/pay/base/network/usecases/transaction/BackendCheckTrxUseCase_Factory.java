/*
 * Dagger factory for BackendCheckTrxUseCase. It holds providers for the coroutine dispatchers and
 * the pay API, and on each get() it resolves both and builds the use case through newInstance.
 */
package com.yandex.pay.base.network.usecases.transaction;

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
public final class BackendCheckTrxUseCase_Factory implements Factory<BackendCheckTrxUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendCheckTrxUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<YPayApi> apiProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendCheckTrxUseCase get() {
    // Both providers are queried on every call, and newInstance always constructs a new use case,
    // so two calls never return the same instance.
    return newInstance(coroutineDispatchersProvider.get(), apiProvider.get());
  }

  public static BackendCheckTrxUseCase_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<YPayApi> apiProvider) {
    // Only wraps the providers; nothing is resolved until get() runs.
    return new BackendCheckTrxUseCase_Factory(coroutineDispatchersProvider, apiProvider);
  }

  // Direct construction path for callers that already have the dependencies, skipping the
  // providers.
  public static BackendCheckTrxUseCase newInstance(CoroutineDispatchers coroutineDispatchers,
      YPayApi api) {
    return new BackendCheckTrxUseCase(coroutineDispatchers, api);
  }
}
