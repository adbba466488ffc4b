/*
 * Dagger factory that builds BackendGetBankLogosUseCase from a CoroutineDispatchers, a
 * BankLogosConverter and a YPayApi, each taken from its own provider. get() resolves all three and
 * passes them to newInstance in constructor order: dispatchers, converter, then api. create only
 * wraps the three providers, and newInstance builds an instance from dependencies the caller
 * already has, with no providers involved.
 */
package com.yandex.pay.base.network.usecases.cards;

import com.yandex.pay.base.network.converters.BankLogosConverter;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds BackendGetBankLogosUseCase from its constructor dependencies; a new one on every get().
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
public final class BackendGetBankLogosUseCase_Factory implements Factory<BackendGetBankLogosUseCase> {
  // Supplies the dispatchers given to the use case on construction.
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<BankLogosConverter> bankLogosConverterProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendGetBankLogosUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<BankLogosConverter> bankLogosConverterProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.bankLogosConverterProvider = bankLogosConverterProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendGetBankLogosUseCase get() {
    // All three providers are queried again on every call, so whether use cases share a
    // dispatcher, converter or API object depends on how those providers are scoped.
    return newInstance(dispatchersProvider.get(), bankLogosConverterProvider.get(), apiProvider.get());
  }

  public static BackendGetBankLogosUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<BankLogosConverter> bankLogosConverterProvider, Provider<YPayApi> apiProvider) {
    return new BackendGetBankLogosUseCase_Factory(dispatchersProvider, bankLogosConverterProvider, apiProvider);
  }

  // The arguments are passed to the constructor in the same order as the parameters, so a change
  // to the constructor's parameters must be reflected here and in get().
  public static BackendGetBankLogosUseCase newInstance(CoroutineDispatchers dispatchers, BankLogosConverter bankLogosConverter, YPayApi api) {
    return new BackendGetBankLogosUseCase(dispatchers, bankLogosConverter, api);
  }
}
