/*
 * Supplies OrderRequiredFieldsConverter objects to Dagger. The converter's constructor takes no
 * arguments, so the factory holds no state, and create() returns one shared factory instead of
 * making new ones.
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
public final class OrderRequiredFieldsConverter_Factory implements Factory<OrderRequiredFieldsConverter> {
  @Override
  public OrderRequiredFieldsConverter get() {
    return newInstance();
  }

  public static OrderRequiredFieldsConverter_Factory create() {
    // The holder class is initialised on first access, so the shared factory is built only when
    // create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static OrderRequiredFieldsConverter newInstance() {
    return new OrderRequiredFieldsConverter();
  }

  private static final class InstanceHolder {
    private static final OrderRequiredFieldsConverter_Factory INSTANCE = new OrderRequiredFieldsConverter_Factory();
  }
}
