/*
 * Supplies BackendGetButtonCashbackUseCase objects to the dependency graph. The dispatcher and API
 * providers are stored when the factory is built. Each get() resolves both and passes them to
 * newInstance, which only calls the use case's constructor.
 */
package com.yandex.pay.base.network.usecases.cashback;

import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds BackendGetButtonCashbackUseCase from its constructor dependencies; a new one on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackendGetButtonCashbackUseCase_Factory implements Factory<BackendGetButtonCashbackUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendGetButtonCashbackUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendGetButtonCashbackUseCase get() {
    // Both providers are asked again on every call, so whether two instances share their
    // dispatchers or API depends on how those providers are bound.
    return newInstance(dispatchersProvider.get(), apiProvider.get());
  }

  public static BackendGetButtonCashbackUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    return new BackendGetButtonCashbackUseCase_Factory(dispatchersProvider, apiProvider);
  }

  // Takes values already resolved, for callers that don't go through providers; the arguments
  // follow the constructor's order of dispatchers, then API.
  public static BackendGetButtonCashbackUseCase newInstance(CoroutineDispatchers dispatchers, YPayApi api) {
    return new BackendGetButtonCashbackUseCase(dispatchers, api);
  }
}
