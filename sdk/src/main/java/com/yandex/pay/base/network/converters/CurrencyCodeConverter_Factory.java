/*
 * Creates CurrencyCodeConverter objects, which need no inputs and feed CashbackResponseConverter,
 * through one shared factory.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CurrencyCodeConverter_Factory implements Factory<CurrencyCodeConverter> {
  @Override
  public CurrencyCodeConverter get() {
    // Always returns a new converter, so two response converters built with this factory as
    // provider never share one.
    return newInstance();
  }

  public static CurrencyCodeConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrencyCodeConverter newInstance() {
    return new CurrencyCodeConverter();
  }

  private static final class InstanceHolder {
    private static final CurrencyCodeConverter_Factory INSTANCE = new CurrencyCodeConverter_Factory();
  }
}
