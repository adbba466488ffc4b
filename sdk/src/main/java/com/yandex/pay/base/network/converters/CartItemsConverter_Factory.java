/*
 * Builds a CartItemsConverter from a cart-item quantity converter, a measurements converter and a
 * receipt converter. create() stores the three providers, get() resolves them on demand, and
 * newInstance forwards them to the constructor in that order. The resulting converter is one of
 * the five inputs of CartConverter_Factory.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CartItemsConverter_Factory implements Factory<CartItemsConverter> {
  private final Provider<CartItemQuantityConverter> cartItemQuantityConverterProvider;

  /**
   * The same MeasurementsConverter type also goes straight into CartConverter, so the two may or
   * may not be one object, depending on the providers supplied.
   */
  private final Provider<MeasurementsConverter> measurementsConverterProvider;

  private final Provider<ReceiptConverter> receiptConverterProvider;

  public CartItemsConverter_Factory(
      Provider<CartItemQuantityConverter> cartItemQuantityConverterProvider,
      Provider<MeasurementsConverter> measurementsConverterProvider,
      Provider<ReceiptConverter> receiptConverterProvider) {
    this.cartItemQuantityConverterProvider = cartItemQuantityConverterProvider;
    this.measurementsConverterProvider = measurementsConverterProvider;
    this.receiptConverterProvider = receiptConverterProvider;
  }

  @Override
  public CartItemsConverter get() {
    // All three providers are called each time, building a new CartItemsConverter per call.
    return newInstance(cartItemQuantityConverterProvider.get(), measurementsConverterProvider.get(), receiptConverterProvider.get());
  }

  public static CartItemsConverter_Factory create(
      Provider<CartItemQuantityConverter> cartItemQuantityConverterProvider,
      Provider<MeasurementsConverter> measurementsConverterProvider,
      Provider<ReceiptConverter> receiptConverterProvider) {
    return new CartItemsConverter_Factory(cartItemQuantityConverterProvider, measurementsConverterProvider, receiptConverterProvider);
  }

  public static CartItemsConverter newInstance(
      CartItemQuantityConverter cartItemQuantityConverter,
      MeasurementsConverter measurementsConverter, ReceiptConverter receiptConverter) {
    return new CartItemsConverter(cartItemQuantityConverter, measurementsConverter, receiptConverter);
  }
}
