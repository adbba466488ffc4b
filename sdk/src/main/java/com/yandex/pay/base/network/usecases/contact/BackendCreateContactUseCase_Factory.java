/*
 * Supplies BackendCreateContactUseCase objects. Providers for dispatchers, the contact converter
 * and the API are stored at construction. Each get() resolves all three and passes them to
 * newInstance, which calls the use case's constructor.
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
 * Builds BackendCreateContactUseCase from its constructor dependencies; a new one on every get().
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
public final class BackendCreateContactUseCase_Factory implements Factory<BackendCreateContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<UserContactConverter> contactConverterProvider;

  private final Provider<YPayApi> apiProvider;

  // The order here is dispatchers, converter, API, unlike the two-argument cashback factories;
  // create() and newInstance() follow the same order.
  public BackendCreateContactUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserContactConverter> contactConverterProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.contactConverterProvider = contactConverterProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendCreateContactUseCase get() {
    // Providers are resolved again on every call, so whether instances share the converter or API
    // depends on their bindings.
    return newInstance(dispatchersProvider.get(), contactConverterProvider.get(), apiProvider.get());
  }

  public static BackendCreateContactUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserContactConverter> contactConverterProvider, Provider<YPayApi> apiProvider) {
    return new BackendCreateContactUseCase_Factory(dispatchersProvider, contactConverterProvider, apiProvider);
  }

  // For callers that already hold resolved values; no provider is involved.
  public static BackendCreateContactUseCase newInstance(CoroutineDispatchers dispatchers, UserContactConverter contactConverter, YPayApi api) {
    return new BackendCreateContactUseCase(dispatchers, contactConverter, api);
  }
}
