/*
 * Supplies PaymentCartConverter objects to Dagger, each built around a ProductsListConverter. The
 * provider passed to the constructor or to create() is kept for the factory's whole life. Each
 * get() pulls one value from that provider and hands it to newInstance, which calls the
 * converter's constructor.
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
public final class PaymentCartConverter_Factory implements Factory<PaymentCartConverter> {
  private final Provider<ProductsListConverter> productsListConverterProvider;

  public PaymentCartConverter_Factory(Provider<ProductsListConverter> productsListConverterProvider
      ) {
    this.productsListConverterProvider = productsListConverterProvider;
  }

  @Override
  public PaymentCartConverter get() {
    // A new PaymentCartConverter is made on every call, even when the provider returns the same
    // ProductsListConverter each time.
    return newInstance(productsListConverterProvider.get());
  }

  public static PaymentCartConverter_Factory create(
      Provider<ProductsListConverter> productsListConverterProvider) {
    return new PaymentCartConverter_Factory(productsListConverterProvider);
  }

  public static PaymentCartConverter newInstance(ProductsListConverter productsListConverter) {
    return new PaymentCartConverter(productsListConverter);
  }
}
