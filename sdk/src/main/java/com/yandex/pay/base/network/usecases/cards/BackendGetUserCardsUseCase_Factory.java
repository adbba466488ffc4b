/*
 * Dagger factory that builds BackendGetUserCardsUseCase from a CoroutineDispatchers, a
 * CardConverter and a YPayApi, each taken from a separate provider. get() resolves the three and
 * hands them to newInstance in constructor order: dispatchers, converter, then api. create just
 * wraps the providers, and newInstance constructs the use case directly from dependencies that are
 * already resolved.
 */
package com.yandex.pay.base.network.usecases.cards;

import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds BackendGetUserCardsUseCase from its constructor dependencies; a new one on every get().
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
public final class BackendGetUserCardsUseCase_Factory implements Factory<BackendGetUserCardsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  // Supplies the CardConverter passed to the use case as its converter argument.
  private final Provider<CardConverter> cardsConverterProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendGetUserCardsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<CardConverter> cardsConverterProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.cardsConverterProvider = cardsConverterProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendGetUserCardsUseCase get() {
    // Each call asks every provider again, so sharing of the converter or API object between use
    // cases follows the providers' scopes.
    return newInstance(dispatchersProvider.get(), cardsConverterProvider.get(), apiProvider.get());
  }

  public static BackendGetUserCardsUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<CardConverter> cardsConverterProvider, Provider<YPayApi> apiProvider) {
    return new BackendGetUserCardsUseCase_Factory(dispatchersProvider, cardsConverterProvider, apiProvider);
  }

  // The parameters map one to one onto the constructor in the same order, and get() relies on that
  // order when it passes resolved values.
  public static BackendGetUserCardsUseCase newInstance(CoroutineDispatchers dispatchers, CardConverter cardsConverter, YPayApi api) {
    return new BackendGetUserCardsUseCase(dispatchers, cardsConverter, api);
  }
}
