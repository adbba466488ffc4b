/*
 * Supplies SupplierConverter objects to Dagger. ReceiptConverter_Factory uses this type as one of
 * its inputs. With no dependencies, the factory is stateless and create() reuses one instance.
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
public final class SupplierConverter_Factory implements Factory<SupplierConverter> {
  @Override
  public SupplierConverter get() {
    return newInstance();
  }

  public static SupplierConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupplierConverter newInstance() {
    // Builds a new converter on each call.
    return new SupplierConverter();
  }

  private static final class InstanceHolder {
    private static final SupplierConverter_Factory INSTANCE = new SupplierConverter_Factory();
  }
}
