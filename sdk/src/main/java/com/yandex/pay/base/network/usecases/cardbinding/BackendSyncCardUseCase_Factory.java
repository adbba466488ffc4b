/*
 * Builds a BackendSyncCardUseCase from six dependencies: coroutine dispatchers, the YPayApi, three
 * converters (user card, card and bank logos) and the BaseConfig. The constructor and create()
 * only keep the providers. get() resolves all six in declaration order and forwards them to
 * newInstance, which calls new on every invocation. The same BackendSyncCardUseCase type is what
 * the SyncCardUseCase binding above consumes through its provider.
 */
package com.yandex.pay.base.network.usecases.cardbinding;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.network.converters.BankLogosConverter;
import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.base.network.converters.UserCardConverter;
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
public final class BackendSyncCardUseCase_Factory implements Factory<BackendSyncCardUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  /**
   * Each converter is a separate binding. Three distinct providers are needed even though all
   * three convert card-related data.
   */
  private final Provider<UserCardConverter> userCardConverterProvider;

  private final Provider<CardConverter> cardConverterProvider;

  private final Provider<BankLogosConverter> bankLogosConverterProvider;

  /**
   * Config is resolved at construction time of the use case, so each get() captures whatever
   * BaseConfig the provider returns at that moment.
   */
  private final Provider<BaseConfig> configProvider;

  public BackendSyncCardUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<YPayApi> apiProvider, Provider<UserCardConverter> userCardConverterProvider,
      Provider<CardConverter> cardConverterProvider,
      Provider<BankLogosConverter> bankLogosConverterProvider,
      Provider<BaseConfig> configProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.userCardConverterProvider = userCardConverterProvider;
    this.cardConverterProvider = cardConverterProvider;
    this.bankLogosConverterProvider = bankLogosConverterProvider;
    this.configProvider = configProvider;
  }

  @Override
  public BackendSyncCardUseCase get() {
    // Resolution order is dispatchers, API, user card converter, card converter, bank logos
    // converter, then config. A failure in any provider stops the remaining ones from being
    // called.
    return newInstance(dispatchersProvider.get(), apiProvider.get(), userCardConverterProvider.get(), cardConverterProvider.get(), bankLogosConverterProvider.get(), configProvider.get());
  }

  public static BackendSyncCardUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider,
      Provider<UserCardConverter> userCardConverterProvider,
      Provider<CardConverter> cardConverterProvider,
      Provider<BankLogosConverter> bankLogosConverterProvider,
      Provider<BaseConfig> configProvider) {
    // Only wraps the six providers in a new factory. Nothing is resolved until get() is called.
    return new BackendSyncCardUseCase_Factory(dispatchersProvider, apiProvider, userCardConverterProvider, cardConverterProvider, bankLogosConverterProvider, configProvider);
  }

  public static BackendSyncCardUseCase newInstance(CoroutineDispatchers dispatchers, YPayApi api,
      UserCardConverter userCardConverter, CardConverter cardConverter,
      BankLogosConverter bankLogosConverter, BaseConfig config) {
    // The six arguments map one to one onto the use case constructor in the same order. Because
    // the three converter parameters have distinct types, a mismatch after a signature change is
    // caught at compile time.
    return new BackendSyncCardUseCase(dispatchers, api, userCardConverter, cardConverter, bankLogosConverter, config);
  }
}
