/*
 * Supplies BackendDeleteContactUseCase objects. The dispatcher and API providers are stored at
 * construction, and each get() resolves both and passes them to newInstance. Unlike the create,
 * list and update contact factories, this one takes no contact converter.
 */
package com.yandex.pay.base.network.usecases.contact;

import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds BackendDeleteContactUseCase from its constructor dependencies; a new one on every get().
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
public final class BackendDeleteContactUseCase_Factory implements Factory<BackendDeleteContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendDeleteContactUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendDeleteContactUseCase get() {
    // Both providers are asked on every call, so instances share dependencies only if the bindings
    // do.
    return newInstance(dispatchersProvider.get(), apiProvider.get());
  }

  public static BackendDeleteContactUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    return new BackendDeleteContactUseCase_Factory(dispatchersProvider, apiProvider);
  }

  // Constructor call for resolved values, in the same order: dispatchers, then API.
  public static BackendDeleteContactUseCase newInstance(CoroutineDispatchers dispatchers, YPayApi api) {
    return new BackendDeleteContactUseCase(dispatchers, api);
  }
}
