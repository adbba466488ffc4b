/*
 * Supplies ProductsListConverter objects to Dagger. This is the converter that
 * PaymentCartConverter_Factory feeds into PaymentCartConverter. It needs no dependencies, so
 * create() always returns the same stateless factory.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductsListConverter_Factory implements Factory<ProductsListConverter> {
  @Override
  public ProductsListConverter get() {
    return newInstance();
  }

  public static ProductsListConverter_Factory create() {
    // INSTANCE is created the first time InstanceHolder is touched, which happens here.
    return InstanceHolder.INSTANCE;
  }

  public static ProductsListConverter newInstance() {
    return new ProductsListConverter();
  }

  private static final class InstanceHolder {
    private static final ProductsListConverter_Factory INSTANCE = new ProductsListConverter_Factory();
  }
}
