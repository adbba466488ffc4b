/*
 * Supplies BackendGetContactsUseCase objects. Providers for dispatchers, the contact converter and
 * the API are stored at construction. Each get() resolves all three and hands them to newInstance,
 * which calls the use case's constructor.
 */
package com.yandex.pay.base.network.usecases.contact;

import com.yandex.pay.base.network.converters.UserContactConverter;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds BackendGetContactsUseCase from its constructor dependencies; a new one on every get().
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
public final class BackendGetContactsUseCase_Factory implements Factory<BackendGetContactsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<UserContactConverter> contactConverterProvider;

  private final Provider<YPayApi> apiProvider;

  // Uses the same dependency set and order as the create and update contact factories:
  // dispatchers, converter, API.
  public BackendGetContactsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserContactConverter> contactConverterProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.contactConverterProvider = contactConverterProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendGetContactsUseCase get() {
    // Each call asks all three providers again, so whether two use cases share a converter or API
    // depends on the bindings.
    return newInstance(dispatchersProvider.get(), contactConverterProvider.get(), apiProvider.get());
  }

  public static BackendGetContactsUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserContactConverter> contactConverterProvider, Provider<YPayApi> apiProvider) {
    return new BackendGetContactsUseCase_Factory(dispatchersProvider, contactConverterProvider, apiProvider);
  }

  // Builds the use case directly from resolved values; no provider is read.
  public static BackendGetContactsUseCase newInstance(CoroutineDispatchers dispatchers, UserContactConverter contactConverter, YPayApi api) {
    return new BackendGetContactsUseCase(dispatchers, contactConverter, api);
  }
}
