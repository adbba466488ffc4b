/*
 * Supplies BackendValidateUseCase instances to Dagger's Factory from seven providers: coroutine
 * dispatchers, the YPayApi client and five converters. The set is the checkout factory's set minus
 * UserContactConverter, so both use cases draw on the same dispatchers, API and merchant, order,
 * payment-method, country and currency converters. The constructor and create only store the
 * providers, and get() resolves them and passes the values to newInstance.
 */
package com.yandex.pay.base.network.usecases.paytoken;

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
 * No scope or qualifier values are recorded, so every get() returns a freshly constructed use
 * case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackendValidateUseCase_Factory implements Factory<BackendValidateUseCase> {
  /**
   * These final provider fields are set once. Their order matches the use-case constructor's seven
   * parameters, which get() and newInstance pass by position.
   */
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  private final Provider<MerchantDataConverter> merchantDataConverterProvider;

  private final Provider<PaymentSheetOrderConverter> paymentSheetOrderConverterProvider;

  private final Provider<PaymentMethodConverter> paymentMethodConverterProvider;

  private final Provider<CountryCodeConverter> countryCodeConverterProvider;

  private final Provider<CurrencyCodeConverter> currencyCodeConverterProvider;

  public BackendValidateUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<YPayApi> apiProvider,
      Provider<MerchantDataConverter> merchantDataConverterProvider,
      Provider<PaymentSheetOrderConverter> paymentSheetOrderConverterProvider,
      Provider<PaymentMethodConverter> paymentMethodConverterProvider,
      Provider<CountryCodeConverter> countryCodeConverterProvider,
      Provider<CurrencyCodeConverter> currencyCodeConverterProvider) {
    // Nothing runs here but assignment, and no provider is invoked, so a dependency failure
    // surfaces at the first get() call.
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.merchantDataConverterProvider = merchantDataConverterProvider;
    this.paymentSheetOrderConverterProvider = paymentSheetOrderConverterProvider;
    this.paymentMethodConverterProvider = paymentMethodConverterProvider;
    this.countryCodeConverterProvider = countryCodeConverterProvider;
    this.currencyCodeConverterProvider = currencyCodeConverterProvider;
  }

  /**
   * Queries the seven providers left to right in field order and passes their values to
   * newInstance. An exception from one provider stops the remaining calls and aborts construction.
   */
  @Override
  public BackendValidateUseCase get() {
    return newInstance(dispatchersProvider.get(), apiProvider.get(), merchantDataConverterProvider.get(), paymentSheetOrderConverterProvider.get(), paymentMethodConverterProvider.get(), countryCodeConverterProvider.get(), currencyCodeConverterProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same seven providers in the same order.
   */
  public static BackendValidateUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider,
      Provider<MerchantDataConverter> merchantDataConverterProvider,
      Provider<PaymentSheetOrderConverter> paymentSheetOrderConverterProvider,
      Provider<PaymentMethodConverter> paymentMethodConverterProvider,
      Provider<CountryCodeConverter> countryCodeConverterProvider,
      Provider<CurrencyCodeConverter> currencyCodeConverterProvider) {
    return new BackendValidateUseCase_Factory(dispatchersProvider, apiProvider, merchantDataConverterProvider, paymentSheetOrderConverterProvider, paymentMethodConverterProvider, countryCodeConverterProvider, currencyCodeConverterProvider);
  }

  /**
   * Constructs the use case directly from resolved dependencies. get() delegates here, so both
   * entry points share one construction path.
   */
  public static BackendValidateUseCase newInstance(CoroutineDispatchers dispatchers, YPayApi api,
      MerchantDataConverter merchantDataConverter,
      PaymentSheetOrderConverter paymentSheetOrderConverter,
      PaymentMethodConverter paymentMethodConverter, CountryCodeConverter countryCodeConverter,
      CurrencyCodeConverter currencyCodeConverter) {
    return new BackendValidateUseCase(dispatchers, api, merchantDataConverter, paymentSheetOrderConverter, paymentMethodConverter, countryCodeConverter, currencyCodeConverter);
  }
}
