/*
 * Supplies PaymentSheetOrderConverter objects through Dagger: the shared factory from create()
 * returns a new, dependency-free converter on each get(), so no converter state is carried between
 * callers.
 */
package com.yandex.pay.base.network.converters.paytoken;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentSheetOrderConverter_Factory implements Factory<PaymentSheetOrderConverter> {
  @Override
  public PaymentSheetOrderConverter get() {
    return newInstance();
  }

  public static PaymentSheetOrderConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentSheetOrderConverter newInstance() {
    return new PaymentSheetOrderConverter();
  }

  /**
   * INSTANCE is built once, lazily and thread-safely, when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final PaymentSheetOrderConverter_Factory INSTANCE = new PaymentSheetOrderConverter_Factory();
  }
}
