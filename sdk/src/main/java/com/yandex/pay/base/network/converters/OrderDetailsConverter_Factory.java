/*
 * Supplies OrderDetailsConverter objects to Dagger from three providers: a cart converter, an
 * order-required-fields converter and a currency-code converter. The providers are stored once at
 * construction. Each get() asks every provider for one value and passes the three results, in that
 * fixed order, to newInstance. newInstance calls the converter's constructor. create() is the
 * static entry point that wraps the providers in a new factory.
 */
package com.yandex.pay.base.network.converters;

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
public final class OrderDetailsConverter_Factory implements Factory<OrderDetailsConverter> {
  private final Provider<CartConverter> cartConverterProvider;

  private final Provider<OrderRequiredFieldsConverter> orderRequiredFieldsConverterProvider;

  private final Provider<CurrencyCodeConverter> currencyCodeConverterProvider;

  public OrderDetailsConverter_Factory(Provider<CartConverter> cartConverterProvider,
      Provider<OrderRequiredFieldsConverter> orderRequiredFieldsConverterProvider,
      Provider<CurrencyCodeConverter> currencyCodeConverterProvider) {
    this.cartConverterProvider = cartConverterProvider;
    this.orderRequiredFieldsConverterProvider = orderRequiredFieldsConverterProvider;
    this.currencyCodeConverterProvider = currencyCodeConverterProvider;
  }

  @Override
  public OrderDetailsConverter get() {
    // Each call returns a new OrderDetailsConverter. Whether its three dependencies are shared
    // between calls depends on what the providers hand back, not on this factory.
    return newInstance(cartConverterProvider.get(), orderRequiredFieldsConverterProvider.get(), currencyCodeConverterProvider.get());
  }

  public static OrderDetailsConverter_Factory create(
      Provider<CartConverter> cartConverterProvider,
      Provider<OrderRequiredFieldsConverter> orderRequiredFieldsConverterProvider,
      Provider<CurrencyCodeConverter> currencyCodeConverterProvider) {
    return new OrderDetailsConverter_Factory(cartConverterProvider, orderRequiredFieldsConverterProvider, currencyCodeConverterProvider);
  }

  // Lets callers that already hold the three converters build one without providers; get() also
  // goes through here, so construction happens in one place.
  public static OrderDetailsConverter newInstance(CartConverter cartConverter,
      OrderRequiredFieldsConverter orderRequiredFieldsConverter,
      CurrencyCodeConverter currencyCodeConverter) {
    return new OrderDetailsConverter(cartConverter, orderRequiredFieldsConverter, currencyCodeConverter);
  }
}
