/*
 * Supplies BackendUpdateContactUseCase objects. Providers for dispatchers, the contact converter
 * and the API are stored at construction. Each get() resolves them and passes them to newInstance,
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
 * Builds BackendUpdateContactUseCase from its constructor dependencies; a new one on every get().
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
public final class BackendUpdateContactUseCase_Factory implements Factory<BackendUpdateContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<UserContactConverter> contactConverterProvider;

  private final Provider<YPayApi> apiProvider;

  // The argument order of dispatchers, converter, API must match in create(), get() and
  // newInstance(). The three types differ, so a swap fails to compile.
  public BackendUpdateContactUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserContactConverter> contactConverterProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.contactConverterProvider = contactConverterProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendUpdateContactUseCase get() {
    // All providers are read again on every call; whether instances share dependencies is up to
    // the bindings.
    return newInstance(dispatchersProvider.get(), contactConverterProvider.get(), apiProvider.get());
  }

  public static BackendUpdateContactUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserContactConverter> contactConverterProvider, Provider<YPayApi> apiProvider) {
    return new BackendUpdateContactUseCase_Factory(dispatchersProvider, contactConverterProvider, apiProvider);
  }

  // Builds the use case from values already resolved, skipping the providers.
  public static BackendUpdateContactUseCase newInstance(CoroutineDispatchers dispatchers, UserContactConverter contactConverter, YPayApi api) {
    return new BackendUpdateContactUseCase(dispatchers, contactConverter, api);
  }
}
