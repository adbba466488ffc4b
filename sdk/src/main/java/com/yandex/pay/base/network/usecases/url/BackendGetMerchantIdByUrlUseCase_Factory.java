/*
 * Dagger factory for BackendGetMerchantIdByUrlUseCase. Two providers, for the coroutine
 * dispatchers and the pay API, are stored and resolved on each get() call, and the results go to
 * newInstance to build the use case.
 */
package com.yandex.pay.base.network.usecases.url;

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
public final class BackendGetMerchantIdByUrlUseCase_Factory implements Factory<BackendGetMerchantIdByUrlUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> payApiProvider;

  public BackendGetMerchantIdByUrlUseCase_Factory(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> payApiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.payApiProvider = payApiProvider;
  }

  @Override
  public BackendGetMerchantIdByUrlUseCase get() {
    // Each call resolves both providers again and returns a new use case object.
    return newInstance(dispatchersProvider.get(), payApiProvider.get());
  }

  public static BackendGetMerchantIdByUrlUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> payApiProvider) {
    // Captures the providers without resolving them, so every lookup waits until get().
    return new BackendGetMerchantIdByUrlUseCase_Factory(dispatchersProvider, payApiProvider);
  }

  // Static wrapper around the constructor that takes ready dependencies in constructor order.
  public static BackendGetMerchantIdByUrlUseCase newInstance(CoroutineDispatchers dispatchers,
      YPayApi payApi) {
    return new BackendGetMerchantIdByUrlUseCase(dispatchers, payApi);
  }
}
