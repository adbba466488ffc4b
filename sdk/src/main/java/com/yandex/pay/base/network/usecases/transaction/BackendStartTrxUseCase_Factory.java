/*
 * Dagger factory for BackendStartTrxUseCase that stores three providers (dispatchers, browser-data
 * converter, pay API) and turns them into a use case on demand. get() resolves the providers and
 * passes the values to newInstance, which calls the constructor; create() just captures the
 * providers.
 */
package com.yandex.pay.base.network.usecases.transaction;

import com.yandex.pay.base.network.converters.BrowserDataConverter;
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
public final class BackendStartTrxUseCase_Factory implements Factory<BackendStartTrxUseCase> {
  // The fields keep the providers themselves, not resolved values, so each get() call asks them
  // again.
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<BrowserDataConverter> browserDataConverterProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendStartTrxUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<BrowserDataConverter> browserDataConverterProvider,
      Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.browserDataConverterProvider = browserDataConverterProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendStartTrxUseCase get() {
    // The arguments follow the constructor's order: dispatchers, converter, then API. All three
    // types differ, so a wrong order would fail to compile rather than silently assign a value to
    // the wrong parameter.
    return newInstance(dispatchersProvider.get(), browserDataConverterProvider.get(), apiProvider.get());
  }

  public static BackendStartTrxUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<BrowserDataConverter> browserDataConverterProvider,
      Provider<YPayApi> apiProvider) {
    return new BackendStartTrxUseCase_Factory(dispatchersProvider, browserDataConverterProvider, apiProvider);
  }

  // Can be used without Dagger when the three dependencies are already built. Returns a new use
  // case on every call.
  public static BackendStartTrxUseCase newInstance(CoroutineDispatchers dispatchers,
      BrowserDataConverter browserDataConverter, YPayApi api) {
    return new BackendStartTrxUseCase(dispatchers, browserDataConverter, api);
  }
}
