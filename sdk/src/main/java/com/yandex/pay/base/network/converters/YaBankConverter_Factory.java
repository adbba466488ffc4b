/*
 * Supplies YaBankConverter objects to Dagger. The converter needs no dependencies, so a single
 * field-less factory is kept in a holder class and returned from create().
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
public final class YaBankConverter_Factory implements Factory<YaBankConverter> {
  @Override
  public YaBankConverter get() {
    return newInstance();
  }

  public static YaBankConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YaBankConverter newInstance() {
    // Returns a new converter on every call.
    return new YaBankConverter();
  }

  private static final class InstanceHolder {
    private static final YaBankConverter_Factory INSTANCE = new YaBankConverter_Factory();
  }
}
