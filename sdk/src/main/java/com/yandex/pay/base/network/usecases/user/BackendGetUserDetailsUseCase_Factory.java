/*
 * Dagger factory for BackendGetUserDetailsUseCase, which needs coroutine dispatchers, the pay API
 * and a NetworkDrawableLoader. The three providers are kept as fields. get() resolves them in that
 * order and forwards the values to newInstance, which invokes the constructor, so each get()
 * yields a new use case.
 */
package com.yandex.pay.base.network.usecases.user;

import com.yandex.pay.base.architecture.tools.NetworkDrawableLoader;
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
public final class BackendGetUserDetailsUseCase_Factory implements Factory<BackendGetUserDetailsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  // Third dependency, resolved like the others only when get() runs.
  private final Provider<NetworkDrawableLoader> networkDrawableLoaderProvider;

  public BackendGetUserDetailsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<YPayApi> apiProvider,
      Provider<NetworkDrawableLoader> networkDrawableLoaderProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.networkDrawableLoaderProvider = networkDrawableLoaderProvider;
  }

  @Override
  public BackendGetUserDetailsUseCase get() {
    // A null provider given to the constructor is not caught there and only fails here, on the
    // get() call, with a NullPointerException.
    return newInstance(dispatchersProvider.get(), apiProvider.get(), networkDrawableLoaderProvider.get());
  }

  // Static entry point that wraps the providers. The constructor is public as well, so both routes
  // give the same kind of factory.
  public static BackendGetUserDetailsUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider,
      Provider<NetworkDrawableLoader> networkDrawableLoaderProvider) {
    return new BackendGetUserDetailsUseCase_Factory(dispatchersProvider, apiProvider, networkDrawableLoaderProvider);
  }

  public static BackendGetUserDetailsUseCase newInstance(CoroutineDispatchers dispatchers,
      YPayApi api, NetworkDrawableLoader networkDrawableLoader) {
    return new BackendGetUserDetailsUseCase(dispatchers, api, networkDrawableLoader);
  }
}
