/*
 * Supplies BackendGetTokenCashbackUseCase objects. Eight providers are held from construction:
 * coroutine dispatchers, the pay API and six converters for merchant data, payment sheet order,
 * cashback response, payment method, currency code and country code. get() resolves all of them
 * and hands the results to newInstance. create() wraps the providers without resolving any, and
 * newInstance() is the plain constructor call for values already in hand.
 */
package com.yandex.pay.base.network.usecases.cashback;

import com.yandex.pay.base.network.converters.CashbackResponseConverter;
import com.yandex.pay.base.network.converters.CountryCodeConverter;
import com.yandex.pay.base.network.converters.CurrencyCodeConverter;
import com.yandex.pay.base.network.converters.MerchantDataConverter;
import com.yandex.pay.base.network.converters.paytoken.PaymentMethodConverter;
import com.yandex.pay.base.network.converters.paytoken.PaymentSheetOrderConverter;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds BackendGetTokenCashbackUseCase from its constructor dependencies; a new one on every get().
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
public final class BackendGetTokenCashbackUseCase_Factory implements Factory<BackendGetTokenCashbackUseCase> {
  // Providers are kept unresolved here, so no dependency is built before get() runs.
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  // This class calls nothing on the converters beyond Provider.get(); it only passes them through
  // to the use case's constructor.
  private final Provider<MerchantDataConverter> merchantDataConverterProvider;

  private final Provider<PaymentSheetOrderConverter> paymentSheetOrderConverterProvider;

  private final Provider<CashbackResponseConverter> cashbackResponseConverterProvider;

  private final Provider<PaymentMethodConverter> paymentMethodConverterProvider;

  private final Provider<CurrencyCodeConverter> currencyCodeConverterProvider;

  private final Provider<CountryCodeConverter> countryCodeConverterProvider;

  // Arguments are positional, and the same order must hold in create(), get() and newInstance().
  // All eight provider types differ, so swapping two of them fails to compile instead of silently
  // mixing up dependencies.
  public BackendGetTokenCashbackUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider, Provider<MerchantDataConverter> merchantDataConverterProvider, Provider<PaymentSheetOrderConverter> paymentSheetOrderConverterProvider, Provider<CashbackResponseConverter> cashbackResponseConverterProvider, Provider<PaymentMethodConverter> paymentMethodConverterProvider, Provider<CurrencyCodeConverter> currencyCodeConverterProvider, Provider<CountryCodeConverter> countryCodeConverterProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.merchantDataConverterProvider = merchantDataConverterProvider;
    this.paymentSheetOrderConverterProvider = paymentSheetOrderConverterProvider;
    this.cashbackResponseConverterProvider = cashbackResponseConverterProvider;
    this.paymentMethodConverterProvider = paymentMethodConverterProvider;
    this.currencyCodeConverterProvider = currencyCodeConverterProvider;
    this.countryCodeConverterProvider = countryCodeConverterProvider;
  }

  @Override
  public BackendGetTokenCashbackUseCase get() {
    // Resolves the providers in field order on every call, so two calls may give use cases with
    // separate or shared dependencies, depending on how each provider is bound.
    return newInstance(dispatchersProvider.get(), apiProvider.get(), merchantDataConverterProvider.get(), paymentSheetOrderConverterProvider.get(), cashbackResponseConverterProvider.get(), paymentMethodConverterProvider.get(), currencyCodeConverterProvider.get(), countryCodeConverterProvider.get());
  }

  // Does the same as the constructor: it builds only the factory, and nothing is resolved until
  // get() is called.
  public static BackendGetTokenCashbackUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider, Provider<MerchantDataConverter> merchantDataConverterProvider, Provider<PaymentSheetOrderConverter> paymentSheetOrderConverterProvider, Provider<CashbackResponseConverter> cashbackResponseConverterProvider, Provider<PaymentMethodConverter> paymentMethodConverterProvider, Provider<CurrencyCodeConverter> currencyCodeConverterProvider, Provider<CountryCodeConverter> countryCodeConverterProvider) {
    return new BackendGetTokenCashbackUseCase_Factory(dispatchersProvider, apiProvider, merchantDataConverterProvider, paymentSheetOrderConverterProvider, cashbackResponseConverterProvider, paymentMethodConverterProvider, currencyCodeConverterProvider, countryCodeConverterProvider);
  }

  // Takes ready values in the constructor's order, from dispatchers through countryCodeConverter,
  // and never touches a provider.
  public static BackendGetTokenCashbackUseCase newInstance(CoroutineDispatchers dispatchers, YPayApi api, MerchantDataConverter merchantDataConverter, PaymentSheetOrderConverter paymentSheetOrderConverter, CashbackResponseConverter cashbackResponseConverter, PaymentMethodConverter paymentMethodConverter, CurrencyCodeConverter currencyCodeConverter, CountryCodeConverter countryCodeConverter) {
    return new BackendGetTokenCashbackUseCase(dispatchers, api, merchantDataConverter, paymentSheetOrderConverter, cashbackResponseConverter, paymentMethodConverter, currencyCodeConverter, countryCodeConverter);
  }
}
