/*
 * Hands Dagger a PaymentMethodConverter: create() returns one shared factory, and every get()
 * builds a fresh converter that needs no dependencies.
 */
package com.yandex.pay.base.network.converters.paytoken;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentMethodConverter_Factory implements Factory<PaymentMethodConverter> {
  @Override
  public PaymentMethodConverter get() {
    return newInstance();
  }

  public static PaymentMethodConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentMethodConverter newInstance() {
    return new PaymentMethodConverter();
  }

  /**
   * JVM class initialization builds INSTANCE lazily and thread-safely on the first create() call.
   */
  private static final class InstanceHolder {
    private static final PaymentMethodConverter_Factory INSTANCE = new PaymentMethodConverter_Factory();
  }
}
