/*
 * Supplies BackendCheckoutUseCase instances to Dagger through the Factory interface. It holds one
 * Provider for each constructor dependency: the coroutine dispatchers, the YPayApi client and six
 * converters. The constructor and the static create method only store those providers, so nothing
 * is resolved until get() pulls one value from each and hands them to newInstance, which calls the
 * use-case constructor. newInstance can also be called directly with dependencies that are already
 * built.
 */
package com.yandex.pay.base.network.usecases.paytoken;

import com.yandex.pay.base.network.converters.CountryCodeConverter;
import com.yandex.pay.base.network.converters.CurrencyCodeConverter;
import com.yandex.pay.base.network.converters.MerchantDataConverter;
import com.yandex.pay.base.network.converters.UserContactConverter;
import com.yandex.pay.base.network.converters.paytoken.PaymentMethodConverter;
import com.yandex.pay.base.network.converters.paytoken.PaymentSheetOrderConverter;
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
public final class BackendCheckoutUseCase_Factory implements Factory<BackendCheckoutUseCase> {
  /**
   * The provider fields are final and assigned once. Their order mirrors the use-case
   * constructor's parameter order, which get() relies on when it passes the resolved values by
   * position.
   */
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  private final Provider<MerchantDataConverter> merchantDataConverterProvider;

  private final Provider<PaymentSheetOrderConverter> paymentSheetOrderConverterProvider;

  private final Provider<PaymentMethodConverter> paymentMethodConverterProvider;

  private final Provider<UserContactConverter> contactConverterProvider;

  private final Provider<CountryCodeConverter> countryCodeConverterProvider;

  private final Provider<CurrencyCodeConverter> currencyCodeConverterProvider;

  public BackendCheckoutUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<YPayApi> apiProvider,
      Provider<MerchantDataConverter> merchantDataConverterProvider,
      Provider<PaymentSheetOrderConverter> paymentSheetOrderConverterProvider,
      Provider<PaymentMethodConverter> paymentMethodConverterProvider,
      Provider<UserContactConverter> contactConverterProvider,
      Provider<CountryCodeConverter> countryCodeConverterProvider,
      Provider<CurrencyCodeConverter> currencyCodeConverterProvider) {
    // The providers are stored without being called or checked for null, so a failing or null
    // provider only shows up later, when get() runs.
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.merchantDataConverterProvider = merchantDataConverterProvider;
    this.paymentSheetOrderConverterProvider = paymentSheetOrderConverterProvider;
    this.paymentMethodConverterProvider = paymentMethodConverterProvider;
    this.contactConverterProvider = contactConverterProvider;
    this.countryCodeConverterProvider = countryCodeConverterProvider;
    this.currencyCodeConverterProvider = currencyCodeConverterProvider;
  }

  /**
   * Java evaluates arguments left to right, so the eight providers are queried in field order. If
   * one throws, the later ones are not called and no use case is built. Whether repeated get()
   * calls share converter instances depends on each provider's own binding.
   */
  @Override
  public BackendCheckoutUseCase get() {
    return newInstance(dispatchersProvider.get(), apiProvider.get(), merchantDataConverterProvider.get(), paymentSheetOrderConverterProvider.get(), paymentMethodConverterProvider.get(), contactConverterProvider.get(), countryCodeConverterProvider.get(), currencyCodeConverterProvider.get());
  }

  /**
   * Does the same as the constructor, as a static entry point that takes the eight providers in
   * the same order.
   */
  public static BackendCheckoutUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider,
      Provider<MerchantDataConverter> merchantDataConverterProvider,
      Provider<PaymentSheetOrderConverter> paymentSheetOrderConverterProvider,
      Provider<PaymentMethodConverter> paymentMethodConverterProvider,
      Provider<UserContactConverter> contactConverterProvider,
      Provider<CountryCodeConverter> countryCodeConverterProvider,
      Provider<CurrencyCodeConverter> currencyCodeConverterProvider) {
    return new BackendCheckoutUseCase_Factory(dispatchersProvider, apiProvider, merchantDataConverterProvider, paymentSheetOrderConverterProvider, paymentMethodConverterProvider, contactConverterProvider, countryCodeConverterProvider, currencyCodeConverterProvider);
  }

  /**
   * Builds the use case from dependencies that are already resolved, without Provider wrappers.
   * get() delegates here, so both paths construct it the same way.
   */
  public static BackendCheckoutUseCase newInstance(CoroutineDispatchers dispatchers, YPayApi api,
      MerchantDataConverter merchantDataConverter,
      PaymentSheetOrderConverter paymentSheetOrderConverter,
      PaymentMethodConverter paymentMethodConverter, UserContactConverter contactConverter,
      CountryCodeConverter countryCodeConverter, CurrencyCodeConverter currencyCodeConverter) {
    return new BackendCheckoutUseCase(dispatchers, api, merchantDataConverter, paymentSheetOrderConverter, paymentMethodConverter, contactConverter, countryCodeConverter, currencyCodeConverter);
  }
}
