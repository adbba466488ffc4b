/*
 * Builds BackendGetSplitPlansUseCase objects for Dagger. Four Providers are stored when the
 * factory is constructed, and each get() call resolves all four and passes the results to
 * newInstance, which runs the use case constructor. Neither create() nor the constructor resolves
 * anything, so no dependency is looked up until get() is called.
 */
package com.yandex.pay.base.network.usecases.split;

import com.yandex.pay.base.network.converters.CurrencyCodeConverter;
import com.yandex.pay.base.network.converters.SplitPlanConverter;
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
public final class BackendGetSplitPlansUseCase_Factory implements Factory<BackendGetSplitPlansUseCase> {
  // The fields keep the providers themselves, not resolved values, so each get() call asks all
  // four providers again.
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  private final Provider<CurrencyCodeConverter> currencyCodeConverterProvider;

  private final Provider<SplitPlanConverter> splitPlanConverterProvider;

  public BackendGetSplitPlansUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<YPayApi> apiProvider, Provider<CurrencyCodeConverter> currencyCodeConverterProvider,
      Provider<SplitPlanConverter> splitPlanConverterProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.currencyCodeConverterProvider = currencyCodeConverterProvider;
    this.splitPlanConverterProvider = splitPlanConverterProvider;
  }

  @Override
  public BackendGetSplitPlansUseCase get() {
    // Resolves the providers in the constructor's parameter order. Each call builds a new use
    // case, because newInstance always uses new. A null provider passed to the constructor is not
    // caught there and fails here with a NullPointerException.
    return newInstance(dispatchersProvider.get(), apiProvider.get(), currencyCodeConverterProvider.get(), splitPlanConverterProvider.get());
  }

  public static BackendGetSplitPlansUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider,
      Provider<CurrencyCodeConverter> currencyCodeConverterProvider,
      Provider<SplitPlanConverter> splitPlanConverterProvider) {
    return new BackendGetSplitPlansUseCase_Factory(dispatchersProvider, apiProvider, currencyCodeConverterProvider, splitPlanConverterProvider);
  }

  // Static path for callers that already hold the four dependencies. The argument order must match
  // the BackendGetSplitPlansUseCase constructor, which is why get() passes them in this exact
  // sequence.
  public static BackendGetSplitPlansUseCase newInstance(CoroutineDispatchers dispatchers,
      YPayApi api, CurrencyCodeConverter currencyCodeConverter,
      SplitPlanConverter splitPlanConverter) {
    return new BackendGetSplitPlansUseCase(dispatchers, api, currencyCodeConverter, splitPlanConverter);
  }
}
